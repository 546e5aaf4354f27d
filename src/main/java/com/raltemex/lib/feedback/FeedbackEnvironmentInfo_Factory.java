/*
 * Supplies LocalizedMessages instances from a Context provider and an InfoProvider provider. get()
 * asks both providers on every call and constructs a new object, while newInstance takes the two
 * values directly and uses no provider.
 */
package com.raltemex.lib.feedback;

import android.content.Context;

import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackEnvironmentInfo_Factory implements Factory<LocalizedMessages> {
  public final Provider<Context> contextProvider;

  public final Provider<InfoProvider> infoProviderSource;

  public FeedbackEnvironmentInfo_Factory(
      Provider<Context> contextProvider,
      Provider<InfoProvider> infoProviderSource) {
    this.contextProvider = contextProvider;
    this.infoProviderSource = infoProviderSource;
  }

  @Override
  public LocalizedMessages get() {
    // Context is fetched before InfoProvider, in the constructor's parameter order.
    return new LocalizedMessages(
        contextProvider.get(),
        infoProviderSource.get());
  }

  public static FeedbackEnvironmentInfo_Factory create(
      Provider<Context> contextProvider, Provider<InfoProvider> infoProviderSource) {
    return new FeedbackEnvironmentInfo_Factory(contextProvider, infoProviderSource);
  }

  public static LocalizedMessages newInstance(Context context, InfoProvider infoProvider) {
    return new LocalizedMessages(context, infoProvider);
  }
}

/*
 * Builds LocalizedMessages from an Android Context. Each get() resolves the Context and constructs
 * a new instance.
 */
package com.raltemex.lib.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizedMessages_Factory implements Factory<LocalizedMessages> {
  private final Provider<Context> contextProvider;

  public LocalizedMessages_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalizedMessages_Factory create(Provider<Context> contextProvider) {
    return new LocalizedMessages_Factory(contextProvider);
  }

  public static LocalizedMessages newInstance(Context context) {
    return new LocalizedMessages(context);
  }

  @Override
  public LocalizedMessages get() {
    // The Context is taken from its Provider again on every call.
    return newInstance(contextProvider.get());
  }
}

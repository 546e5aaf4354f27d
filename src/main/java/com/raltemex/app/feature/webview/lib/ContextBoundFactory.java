/*
 * Dagger factory that builds a new UtmGclidTracker from the Context its provider supplies. Each
 * get call asks the provider again and constructs a fresh tracker.
 */
package com.raltemex.app.feature.webview.lib;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextBoundFactory implements Factory<UtmGclidTracker> {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UtmGclidTracker get() {
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static UtmGclidTracker newInstance(Context context) {
    return new UtmGclidTracker(context);
  }
}

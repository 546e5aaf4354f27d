/*
 * Supplies PreflightIntentFactory objects bound to an Android Context, which is resolved from its
 * provider on each get.
 */
package com.raltemex.app.feature.preflight.ui.mobile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreflightPresenterFactory implements Factory<PreflightIntentFactory> {
  public final Provider<Context> contextProvider;

  public PreflightPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreflightPresenterFactory create(Provider<Context> contextProvider) {
    return new PreflightPresenterFactory(contextProvider);
  }

  public static PreflightIntentFactory newInstance(Context context) {
    return new PreflightIntentFactory(context);
  }

  @Override
  public PreflightIntentFactory get() {
    // Nothing is cached. Each call builds a new PreflightIntentFactory around whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }
}

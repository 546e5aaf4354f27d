/*
 * Supplies a new CastDetector on each get(), built from the Context the provider returns at that
 * moment. create wraps a provider, and newInstance builds from a Context that is already resolved.
 */
package com.raltemex.app.feature.cast.lib;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastContextFactory implements Factory<CastDetector> {
  public final Provider<Context> contextProvider;

  public CastContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CastDetector get() {
    return newInstance(contextProvider.get());
  }

  public static CastContextFactory create(Provider<Context> contextProvider) {
    return new CastContextFactory(contextProvider);
  }

  public static CastDetector newInstance(Context context) {
    return new CastDetector(context);
  }
}

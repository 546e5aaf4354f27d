/*
 * Produces an OkHttpEventListener.Factory from an AbTestsProvider and a provider of listeners.
 * Unlike most factories here, get() resolves only the AbTestsProvider and passes the listener
 * Provider through as is. A listener is therefore resolved only when the returned factory calls
 * get() on that provider, not when this factory runs.
 */
package com.raltemex.lib.analytics;

import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernorBuilderFactory implements Factory<OkHttpEventListener.Factory> {
  public final Provider<AbTestsProvider> governorProvider;
  public final Provider<OkHttpEventListener> builderProvider;

  public GovernorBuilderFactory(Provider<AbTestsProvider> governorProvider,
      Provider<OkHttpEventListener> builderProvider) {
    this.governorProvider = governorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpEventListener.Factory get() {
    // builderProvider is passed without get(), matching newInstance, which takes the Provider
    // rather than a listener.
    return newInstance(governorProvider.get(), builderProvider);
  }

  public static GovernorBuilderFactory create(Provider<AbTestsProvider> governorProvider,
      Provider<OkHttpEventListener> builderProvider) {
    return new GovernorBuilderFactory(governorProvider, builderProvider);
  }

  public static OkHttpEventListener.Factory newInstance(AbTestsProvider governor,
      Provider<OkHttpEventListener> builder) {
    return new OkHttpEventListener.Factory(governor, builder);
  }
}

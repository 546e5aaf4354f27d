/*
 * Produces the FeatureFlagMap by delegating to FeatureRegistry.createFeatureFlagMap with a
 * Test102593, a Test85398 and a Test88197. Unlike the provider fields, moduleProvider holds the
 * FeatureRegistry object itself, so it is passed on without get(). get() resolves the other three
 * providers in order, and newInstance hands everything to the module.
 */
package com.raltemex.lib.analytics.governor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsGovernorFactory implements Factory<FeatureFlagMap> {
  public final FeatureRegistry moduleProvider;
  public final Provider<Test102593> settingsProvider;
  public final Provider<Test85398> limiterProvider;
  public final Provider<Test88197> storeProvider;

  public AnalyticsGovernorFactory(FeatureRegistry moduleProvider,
      Provider<Test102593> settingsProvider, Provider<Test85398> limiterProvider,
      Provider<Test88197> storeProvider) {
    this.moduleProvider = moduleProvider;
    this.settingsProvider = settingsProvider;
    this.limiterProvider = limiterProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FeatureFlagMap get() {
    return newInstance(moduleProvider, settingsProvider.get(), limiterProvider.get(), storeProvider.get());
  }

  public static AnalyticsGovernorFactory create(FeatureRegistry moduleProvider,
      Provider<Test102593> settingsProvider, Provider<Test85398> limiterProvider,
      Provider<Test88197> storeProvider) {
    return new AnalyticsGovernorFactory(moduleProvider, settingsProvider, limiterProvider, storeProvider);
  }

  // Rejects a null result from the module.
  public static FeatureFlagMap newInstance(FeatureRegistry module, Test102593 settings, Test85398 limiter,
      Test88197 store) {
    // A null from createFeatureFlagMap surfaces here as a NullPointerException when get() runs,
    // not later at the point where the map is used.
    return Preconditions.checkNotNullFromProvides(module.createFeatureFlagMap(settings, limiter, store));
  }
}

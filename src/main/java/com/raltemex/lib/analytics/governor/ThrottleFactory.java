/*
 * Builds an AbTestsProvider around an AbTestMap. get() resolves the map from abTestMapProvider,
 * and newInstance wraps it in a new AbTestsProvider on each call; create() only keeps the
 * provider.
 */
package com.raltemex.lib.analytics.governor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrottleFactory implements Factory<AbTestsProvider> {
  public final Provider<AbTestMap> abTestMapProvider;

  public ThrottleFactory(Provider<AbTestMap> abTestMapProvider) {
    this.abTestMapProvider = abTestMapProvider;
  }

  @Override
  public AbTestsProvider get() {
    return newInstance(abTestMapProvider.get());
  }

  public static ThrottleFactory create(Provider<AbTestMap> abTestMapProvider) {
    return new ThrottleFactory(abTestMapProvider);
  }

  public static AbTestsProvider newInstance(AbTestMap abTestMap) {
    return new AbTestsProvider(abTestMap);
  }
}

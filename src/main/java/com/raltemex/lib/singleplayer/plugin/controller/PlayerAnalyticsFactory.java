/*
 * Builds SkipIntroAnalytics.Factory objects for Dagger from an EventLogger provider and a
 * GenericEventFactory provider. get() resolves both providers and delegates to the static
 * newPlayerAnalytics. create() mirrors the constructor.
 */
package com.raltemex.lib.singleplayer.plugin.controller;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerAnalyticsFactory implements Factory<SkipIntroAnalytics.Factory> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<GenericEventFactory> analyticsFactoryProvider;

  public PlayerAnalyticsFactory(
      Provider<EventLogger> analyticsProvider,
      Provider<GenericEventFactory> analyticsFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public SkipIntroAnalytics.Factory get() {
    // The EventLogger is resolved before the GenericEventFactory, and each call returns a new
    // SkipIntroAnalytics.Factory.
    return newPlayerAnalytics(analyticsProvider.get(), analyticsFactoryProvider.get());
  }

  public static PlayerAnalyticsFactory create(
      Provider<EventLogger> analyticsProvider,
      Provider<GenericEventFactory> analyticsFactoryProvider) {
    return new PlayerAnalyticsFactory(analyticsProvider, analyticsFactoryProvider);
  }

  /** Proxies {@link SkipIntroAnalytics.Factory#Factory(EventLogger, GenericEventFactory)}. */
  public static SkipIntroAnalytics.Factory newPlayerAnalytics(
      EventLogger analytics, GenericEventFactory analyticsFactory) {
    // The returned object is the type PlaybackControllerFactory asks for through its
    // playerAnalyticsProvider.
    return new SkipIntroAnalytics.Factory(analytics, analyticsFactory);
  }
}

/*
 * Supplies RecommendationsTracker.RecommendationsTrackerFactory instances to Dagger. It keeps one
 * provider for each constructor argument and resolves both providers every time get() runs.
 * create() builds this factory from providers, and newAutoPlayEventsFactory builds the product
 * from values that are already resolved. get() delegates to newAutoPlayEventsFactory.
 */
package com.raltemex.lib.singleplayer.plugin.autoplay;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPlayEventsFactory
    implements Factory<RecommendationsTracker.RecommendationsTrackerFactory> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<NavEventFactory> eventFactoryProvider;

  public AutoPlayEventsFactory(
      Provider<EventLogger> analyticsProvider, Provider<NavEventFactory> eventFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public RecommendationsTracker.RecommendationsTrackerFactory get() {
    // Each call builds a new RecommendationsTrackerFactory. Java evaluates arguments left to
    // right, so the EventLogger provider is queried before the NavEventFactory provider.
    return newAutoPlayEventsFactory(analyticsProvider.get(), eventFactoryProvider.get());
  }

  public static AutoPlayEventsFactory create(
      Provider<EventLogger> analyticsProvider, Provider<NavEventFactory> eventFactoryProvider) {
    return new AutoPlayEventsFactory(analyticsProvider, eventFactoryProvider);
  }

  /**
   * Proxies {@link RecommendationsTracker.RecommendationsTrackerFactory#RecommendationsTrackerFactory(
   * EventLogger, NavEventFactory)}.
   */
  public static RecommendationsTracker.RecommendationsTrackerFactory newAutoPlayEventsFactory(
      EventLogger analytics, NavEventFactory eventFactory) {
    return new RecommendationsTracker.RecommendationsTrackerFactory(analytics, eventFactory);
  }
}

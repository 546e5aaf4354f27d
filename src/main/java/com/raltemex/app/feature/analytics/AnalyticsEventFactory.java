/*
 * Builds a SportsHomeAnalytics.Factory from three providers: an event logger, a navigation event
 * factory and a tracker. get resolves each provider and passes the values, in constructor order,
 * to newInstance. create wraps the constructor. No instance is kept, so each get call returns a
 * new SportsHomeAnalytics.Factory.
 */
package com.raltemex.app.feature.analytics;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsEventFactory implements Factory<SportsHomeAnalytics.Factory> {
  public final Provider<EventLogger> analyticsProvider;
  public final Provider<NavEventFactory> analyticsFactoryProvider;
  public final Provider<AnalyticsTracker2> trackerProvider;

  public AnalyticsEventFactory(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves all three providers on each call; nothing is reused between calls.
   */
  @Override
  public SportsHomeAnalytics.Factory get() {
    return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get(),
        trackerProvider.get());
  }

  public static AnalyticsEventFactory create(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider) {
    return new AnalyticsEventFactory(analyticsProvider, analyticsFactoryProvider, trackerProvider);
  }

  /**
   * Use this when the three values are already at hand.
   */
  public static SportsHomeAnalytics.Factory newInstance(EventLogger analytics,
      NavEventFactory analyticsFactory, AnalyticsTracker2 tracker) {
    return new SportsHomeAnalytics.Factory(analytics, analyticsFactory, tracker);
  }
}

/*
 * Builds a ScreenAnalytics.ScreenAnalyticsFactory from four providers: an event logger, a
 * navigation event factory, a tracker and the user session store. get resolves all four providers
 * and passes the values to newInstance, which calls the constructor with them in that same order.
 * create is a static shortcut for the constructor. The class keeps no built object, so each get
 * call yields a new ScreenAnalyticsFactory.
 */
package com.raltemex.app.feature.analytics;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsBuilderFactory implements
    Factory<ScreenAnalytics.ScreenAnalyticsFactory> {

  /**
   * Fields are public and final, so they can be read but not replaced after construction.
   */
  public final Provider<EventLogger> analyticsProvider;
  public final Provider<NavEventFactory> analyticsFactoryProvider;
  public final Provider<AnalyticsTracker2> trackerProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;

  public AnalyticsBuilderFactory(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Calls every provider on each invocation; the order here matches the parameter order of
   * newInstance.
   */
  @Override
  public ScreenAnalytics.ScreenAnalyticsFactory get() {
    return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get(),
        trackerProvider.get(), sessionStoreProvider.get());
  }

  public static AnalyticsBuilderFactory create(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    return new AnalyticsBuilderFactory(analyticsProvider, analyticsFactoryProvider, trackerProvider,
        sessionStoreProvider);
  }

  /**
   * Builds the object straight from ready values, with no providers involved.
   */
  public static ScreenAnalytics.ScreenAnalyticsFactory newInstance(EventLogger analytics,
      NavEventFactory analyticsFactory, AnalyticsTracker2 tracker,
      UserSessionStore sessionStore) {
    return new ScreenAnalytics.ScreenAnalyticsFactory(analytics, analyticsFactory, tracker,
        sessionStore);
  }
}

/*
 * Builds SignInAnalytics from four providers: an event logger, a user event factory, a tracker and
 * a navigation event factory. get resolves each provider and hands the values, in constructor
 * order, to newInstance. create is a static shortcut for the constructor. No built object is kept,
 * so each get call returns a new SignInAnalytics.
 */
package com.raltemex.app.feature.auth;

import com.raltemex.app.feature.log.factory.UserEventFactory;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHandlerFactory implements Factory<SignInAnalytics> {

  /**
   * Public final fields, fixed at construction and readable from outside.
   */
  public final Provider<EventLogger> analyticsProvider;
  public final Provider<UserEventFactory> logFactoryProvider;
  public final Provider<AnalyticsTracker2> trackerProvider;
  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public AuthHandlerFactory(Provider<EventLogger> analyticsProvider,
      Provider<UserEventFactory> logFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.logFactoryProvider = logFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * All four providers are called on every invocation; the argument order here follows the
   * SignInAnalytics constructor.
   */
  @Override
  public SignInAnalytics get() {
    return newInstance(analyticsProvider.get(), logFactoryProvider.get(), trackerProvider.get(),
        analyticsFactoryProvider.get());
  }

  public static AuthHandlerFactory create(Provider<EventLogger> analyticsProvider,
      Provider<UserEventFactory> logFactoryProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    return new AuthHandlerFactory(analyticsProvider, logFactoryProvider, trackerProvider,
        analyticsFactoryProvider);
  }

  /**
   * Use this when the four values are already available.
   */
  public static SignInAnalytics newInstance(EventLogger analytics, UserEventFactory logFactory,
      AnalyticsTracker2 tracker, NavEventFactory analyticsFactory) {
    return new SignInAnalytics(analytics, logFactory, tracker, analyticsFactory);
  }
}

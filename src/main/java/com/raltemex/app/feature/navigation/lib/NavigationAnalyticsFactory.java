/*
 * Builds NavigationAnalytics objects for Dagger. create() wraps an event-logger provider and a
 * navigation-event-factory provider, and each get() resolves both and passes them to newInstance,
 * which calls the NavigationAnalytics constructor. newInstance can also be called directly with
 * ready objects, skipping the providers.
 */
package com.raltemex.app.feature.navigation.lib;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationAnalyticsFactory implements Factory<NavigationAnalytics> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public NavigationAnalyticsFactory(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public NavigationAnalytics get() {
    // Each call yields a fresh NavigationAnalytics; any sharing of the logger or event factory
    // comes from the providers, not from this factory.
    return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get());
  }

  public static NavigationAnalyticsFactory create(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    return new NavigationAnalyticsFactory(analyticsProvider, analyticsFactoryProvider);
  }

  public static NavigationAnalytics newInstance(EventLogger analytics, NavEventFactory analyticsFactory) {
    return new NavigationAnalytics(analytics, analyticsFactory);
  }
}

/*
 * Dagger factory that produces ShareAnalytics from an EventLogger, a GenericEventFactory and an
 * AnalyticsTracker2. get() reads one value from each provider and hands them to newInstance, which
 * calls the ShareAnalytics constructor with the arguments in that same order. create builds the
 * factory from providers; newInstance serves callers that already hold the three dependencies.
 */
package com.raltemex.lib.share;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTracker_Factory implements Factory<ShareAnalytics> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<GenericEventFactory> factoryProvider;

  public final Provider<AnalyticsTracker2> trackerProvider;

  public ShareTracker_Factory(Provider<EventLogger> analyticsProvider,
                              Provider<GenericEventFactory> factoryProvider,
                              Provider<AnalyticsTracker2> trackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ShareAnalytics get() {
    // Every call builds a new ShareAnalytics; the providers decide whether the dependencies
    // themselves are shared.
    return newInstance(analyticsProvider.get(), factoryProvider.get(), trackerProvider.get());
  }

  public static ShareTracker_Factory create(Provider<EventLogger> analyticsProvider,
                                            Provider<GenericEventFactory> factoryProvider,
                                            Provider<AnalyticsTracker2> trackerProvider) {
    return new ShareTracker_Factory(analyticsProvider, factoryProvider, trackerProvider);
  }

  public static ShareAnalytics newInstance(EventLogger analytics,
                                           GenericEventFactory factory, AnalyticsTracker2 tracker) {
    return new ShareAnalytics(analytics, factory, tracker);
  }
}

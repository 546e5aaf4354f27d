/*
 * Builds an AnalyticsTracker2 from an EventLogger, the FirebaseAnalytics instance and a
 * GenericEventFactory. get() pulls one value from each of the three providers, in that order, and
 * newInstance constructs a new tracker from them on every call. create() and the constructor only
 * keep the providers, so no dependency is resolved until get() runs.
 */
package com.raltemex.lib.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltemex.lib.analytics.factory.GenericEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTrackerFactory implements Factory<AnalyticsTracker2> {
  public final Provider<EventLogger> eventsProvider;
  public final Provider<FirebaseAnalytics> analyticsProvider;
  public final Provider<GenericEventFactory> factoryProvider;

  public FirebaseTrackerFactory(Provider<EventLogger> eventsProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<GenericEventFactory> factoryProvider) {
    this.eventsProvider = eventsProvider;
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AnalyticsTracker2 get() {
    // The three argument types differ, so the compiler checks this order against newInstance.
    return newInstance(eventsProvider.get(), analyticsProvider.get(), factoryProvider.get());
  }

  public static FirebaseTrackerFactory create(Provider<EventLogger> eventsProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<GenericEventFactory> factoryProvider) {
    return new FirebaseTrackerFactory(eventsProvider, analyticsProvider, factoryProvider);
  }

  public static AnalyticsTracker2 newInstance(EventLogger events, FirebaseAnalytics analytics,
      GenericEventFactory factory) {
    return new AnalyticsTracker2(events, analytics, factory);
  }
}

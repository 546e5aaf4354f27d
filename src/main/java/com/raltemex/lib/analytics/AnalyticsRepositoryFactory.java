/*
 * Builds an AnalyticsTracker from an EventLogger and a LogEventFactory. get() pulls one of each
 * from the two providers, in that order, and passes them to newInstance, which constructs a new
 * tracker per call. create() and the constructor only store the providers, so nothing is fetched
 * until get() runs.
 */
package com.raltemex.lib.analytics;

import com.raltemex.lib.analytics.factory.LogEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRepositoryFactory implements Factory<AnalyticsTracker> {
  public final Provider<EventLogger> eventsProvider;
  public final Provider<LogEventFactory> factoryProvider;

  public AnalyticsRepositoryFactory(Provider<EventLogger> eventsProvider,
      Provider<LogEventFactory> factoryProvider) {
    this.eventsProvider = eventsProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(eventsProvider.get(), factoryProvider.get());
  }

  public static AnalyticsRepositoryFactory create(Provider<EventLogger> eventsProvider,
      Provider<LogEventFactory> factoryProvider) {
    return new AnalyticsRepositoryFactory(eventsProvider, factoryProvider);
  }

  public static AnalyticsTracker newInstance(EventLogger events, LogEventFactory factory) {
    return new AnalyticsTracker(events, factory);
  }
}

/*
 * Exposes a RoomEventsQueue as an EventQueue by passing the provider's result through
 * AppModule.provideAnalyticsQueue. Consumers see only the EventQueue type, while the input is a
 * RoomEventsQueue.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.analytics.EventQueue;
import com.raltemex.lib.analytics.RoomEventsQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<EventQueue> {
  public final AppModule module;

  public final Provider<RoomEventsQueue> analyticsProvider;

  public AnalyticsTrackerFactory(AppModule module, Provider<RoomEventsQueue> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventQueue get() {
    return provideAnalyticsTracker(module, analyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<RoomEventsQueue> analyticsProvider) {
    return new AnalyticsTrackerFactory(module, analyticsProvider);
  }

  public static EventQueue provideAnalyticsTracker(AppModule module,
      RoomEventsQueue analytics) {
    // checkNotNullFromProvides throws a NullPointerException if provideAnalyticsQueue returns
    // null, so no EventQueue consumer receives null.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsQueue(analytics));
  }
}

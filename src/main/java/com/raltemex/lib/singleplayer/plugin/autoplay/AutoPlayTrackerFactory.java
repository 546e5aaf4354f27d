/*
 * Creates ContinuousPlayTracker.ContinuousPlayTrackerFactory objects for Dagger from three
 * providers: an EventLogger, a GenericEventFactory and a NavEventFactory. get() resolves the
 * providers and forwards their values to the static newAutoPlayTrackerFactory, which invokes the
 * product's constructor. create() wraps the constructor, and no state is kept beyond the stored
 * providers.
 */
package com.raltemex.lib.singleplayer.plugin.autoplay;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPlayTrackerFactory
    implements Factory<ContinuousPlayTracker.ContinuousPlayTrackerFactory> {
  public final Provider<EventLogger> analyticsProvider;

  /**
   * Despite its name, this provider yields a GenericEventFactory, which fills the product's second
   * constructor argument.
   */
  public final Provider<GenericEventFactory> trackerFactoryProvider;

  public final Provider<NavEventFactory> eventFactoryProvider;

  public AutoPlayTrackerFactory(
      Provider<EventLogger> analyticsProvider,
      Provider<GenericEventFactory> trackerFactoryProvider,
      Provider<NavEventFactory> eventFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public ContinuousPlayTracker.ContinuousPlayTrackerFactory get() {
    // The three providers are queried left to right on every call, and each call constructs a
    // fresh tracker factory.
    return newAutoPlayTrackerFactory(
        analyticsProvider.get(), trackerFactoryProvider.get(), eventFactoryProvider.get());
  }

  public static AutoPlayTrackerFactory create(
      Provider<EventLogger> analyticsProvider,
      Provider<GenericEventFactory> trackerFactoryProvider,
      Provider<NavEventFactory> eventFactoryProvider) {
    return new AutoPlayTrackerFactory(
        analyticsProvider, trackerFactoryProvider, eventFactoryProvider);
  }

  /**
   * Proxies {@link ContinuousPlayTracker.ContinuousPlayTrackerFactory#ContinuousPlayTrackerFactory(
   * EventLogger, GenericEventFactory, NavEventFactory)}.
   */
  public static ContinuousPlayTracker.ContinuousPlayTrackerFactory newAutoPlayTrackerFactory(
      EventLogger analytics, GenericEventFactory trackerFactory, NavEventFactory eventFactory) {
    // The result has the type that AutoPlayPresenterFactory receives through its trackerProvider.
    return new ContinuousPlayTracker.ContinuousPlayTrackerFactory(
        analytics, trackerFactory, eventFactory);
  }
}

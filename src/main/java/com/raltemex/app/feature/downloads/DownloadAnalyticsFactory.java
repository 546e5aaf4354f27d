/*
 * Provides DownloadAnalytics.Factory objects to a Dagger graph by holding one provider for the
 * EventLogger and one for the NavEventFactory. The static create method only wraps the two
 * providers, while newInstance is the single construction path that get() also goes through.
 */
package com.raltemex.app.feature.downloads;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds DownloadAnalytics.Factory from an EventLogger and a NavEventFactory. Each
 * get() resolves both providers and returns a new instance.
 */
public final class DownloadAnalyticsFactory implements Factory<DownloadAnalytics.Factory> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public DownloadAnalyticsFactory(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  public static DownloadAnalyticsFactory create(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider) {
    return new DownloadAnalyticsFactory(analyticsProvider, analyticsFactoryProvider);
  }

  /**
   * Static, so a caller that already holds an EventLogger and a NavEventFactory can build the
   * factory without any providers.
   */
  public static DownloadAnalytics.Factory newInstance(EventLogger analytics,
      NavEventFactory analyticsFactory) {
    return new DownloadAnalytics.Factory(analytics, analyticsFactory);
  }

  @Override
  public DownloadAnalytics.Factory get() {
    // Java evaluates arguments left to right, so the EventLogger provider is resolved before the
    // NavEventFactory provider. If either one throws, no factory is built.
    return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get());
  }
}

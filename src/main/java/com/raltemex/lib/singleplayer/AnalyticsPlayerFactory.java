/*
 * Lets Dagger build an AnalyticsReporter from an EventLogger, a NavEventFactory and a
 * ConnectionTypeInfo. create wraps three providers in a factory. get resolves all three and hands
 * them to newInstance, which calls the AnalyticsReporter constructor in the same argument order.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * AnalyticsReporter injectable.
 *
 */
public final class AnalyticsPlayerFactory implements Factory<AnalyticsReporter> {

  /**
   * Stored unresolved. get calls each provider every time, so whether the logger and the other
   * dependencies are shared depends on how those providers are bound.
   */
  public final Provider<EventLogger> analyticsProvider;
  public final Provider<NavEventFactory> analyticsFactoryProvider;
  public final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public AnalyticsPlayerFactory(
      Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public AnalyticsReporter get() {
    return newInstance(
        analyticsProvider.get(),
        analyticsFactoryProvider.get(),
        connectionTypeInfoProvider.get());
  }

  public static AnalyticsPlayerFactory create(
      Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    return new AnalyticsPlayerFactory(
        analyticsProvider,
        analyticsFactoryProvider,
        connectionTypeInfoProvider);
  }

  /**
   * Builds the reporter directly when the three dependencies are already at hand, with no
   * providers involved.
   */
  public static AnalyticsReporter newInstance(
      EventLogger analytics,
      NavEventFactory analyticsFactory,
      ConnectionTypeInfo connectionTypeInfo) {
    return new AnalyticsReporter(analytics, analyticsFactory, connectionTypeInfo);
  }
}

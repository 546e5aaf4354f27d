/*
 * Builds DeepLinkTracker instances for dependency injection. Four providers are held, and each
 * get() call pulls one value from every provider and passes them through newInstance to the
 * DeepLinkTracker constructor.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.webview.lib.UtmGclidTracker;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields are set once in the constructor, so a factory always draws from the same four
 * providers.
 */
public final class AnalyticsLoggerFactory implements Factory<DeepLinkTracker> {
  public final Provider<AppEventFactory> logFactoryProvider;

  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public final Provider<EventLogger> analyticsProvider;

  public final Provider<UtmGclidTracker> reporterProvider;

  public AnalyticsLoggerFactory(
          Provider<AppEventFactory> logFactoryProvider, Provider<NavEventFactory> analyticsFactoryProvider,
          Provider<EventLogger> analyticsProvider, Provider<UtmGclidTracker> reporterProvider) {
    this.logFactoryProvider = logFactoryProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.reporterProvider = reporterProvider;
  }

  public static AnalyticsLoggerFactory create(
          Provider<AppEventFactory> logFactoryProvider, Provider<NavEventFactory> analyticsFactoryProvider,
          Provider<EventLogger> analyticsProvider, Provider<UtmGclidTracker> reporterProvider) {
    return new AnalyticsLoggerFactory(logFactoryProvider, analyticsFactoryProvider, analyticsProvider, reporterProvider);
  }

  /**
   * Arguments reach the DeepLinkTracker constructor in exactly this order, so reordering either
   * list changes which dependency each constructor slot receives.
   */
  public static DeepLinkTracker newInstance(AppEventFactory logFactoryProvider, NavEventFactory analyticsFactoryProvider,
                                            EventLogger analyticsProvider, UtmGclidTracker reporterProvider) {
    return new DeepLinkTracker(logFactoryProvider, analyticsFactoryProvider, analyticsProvider, reporterProvider);
  }

  /**
   * Nothing is cached here, so each call builds a new tracker. Whether repeated calls share
   * dependencies depends only on what each provider returns.
   */
  @Override
  public DeepLinkTracker get() {
    return newInstance(logFactoryProvider.get(), analyticsFactoryProvider.get(), analyticsProvider.get(), reporterProvider.get());
  }
}

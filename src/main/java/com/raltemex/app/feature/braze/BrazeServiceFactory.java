/*
 * Builds BrazeService objects for Dagger from nine dependency providers. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() then pulls one value from
 * each provider and passes them to newInstance, which calls the BrazeService constructor. create
 * is a static shortcut for the constructor, so a graph can hold the factory and defer every
 * dependency lookup until a service is actually needed.
 */
package com.raltemex.app.feature.braze;

import android.app.Application;

import com.raltemex.app.config.DrmInfoHelper;
import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrazeServiceFactory implements Factory<BrazeService> {
  /**
   * Providers are stored rather than values, so each get() reads the current value from every
   * provider instead of one captured at construction.
   */
  public final Provider<Application> application;
  public final Provider<UserSessionStore> userSessionStore;
  public final Provider<UserLeanbackDetector> userLeanbackDetector;
  public final Provider<AnalyticsTracker> analytics;
  public final Provider<DrmInfoHelper> appConfig;
  public final Provider<EventLogger> analyticsEvents;
  public final Provider<GenericEventFactory> analyticsFactory;
  public final Provider<DeviceCode> deviceCode;
  public final Provider<ConsentManagerProvider> consentManagerProvider;

  public BrazeServiceFactory(
      Provider<Application> application,
      Provider<UserSessionStore> userSessionStore,
      Provider<UserLeanbackDetector> userLeanbackDetector,
      Provider<AnalyticsTracker> analytics,
      Provider<DrmInfoHelper> appConfig,
      Provider<EventLogger> analyticsEvents,
      Provider<GenericEventFactory> analyticsFactory,
      Provider<DeviceCode> deviceCode,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    this.application = application;
    this.userSessionStore = userSessionStore;
    this.userLeanbackDetector = userLeanbackDetector;
    this.analytics = analytics;
    this.appConfig = appConfig;
    this.analyticsEvents = analyticsEvents;
    this.analyticsFactory = analyticsFactory;
    this.deviceCode = deviceCode;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public BrazeService get() {
    // Providers are queried in constructor-parameter order, from application to
    // consentManagerProvider. Each call yields a new BrazeService, because the factory caches
    // nothing; any sharing depends only on what the providers themselves return.
    return newInstance(application.get(), userSessionStore.get(), userLeanbackDetector.get(), analytics.get(), appConfig.get(), analyticsEvents.get(), analyticsFactory.get(), deviceCode.get(), consentManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly; no provider is called here.
   */
  public static BrazeServiceFactory create(
      Provider<Application> application,
      Provider<UserSessionStore> userSessionStore,
      Provider<UserLeanbackDetector> userLeanbackDetector,
      Provider<AnalyticsTracker> analytics,
      Provider<DrmInfoHelper> appConfig,
      Provider<EventLogger> analyticsEvents,
      Provider<GenericEventFactory> analyticsFactory,
      Provider<DeviceCode> deviceCode,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    return new BrazeServiceFactory(application, userSessionStore, userLeanbackDetector, analytics, appConfig, analyticsEvents, analyticsFactory, deviceCode, consentManagerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a BrazeService without providers.
   * get() delegates here, so both paths end in the same constructor call.
   */
  public static BrazeService newInstance(Application application, UserSessionStore userSessionStore,
      UserLeanbackDetector userLeanbackDetector, AnalyticsTracker analytics, DrmInfoHelper appConfig,
      EventLogger analyticsEvents, GenericEventFactory analyticsFactory, DeviceCode deviceCode,
      ConsentManagerProvider consentManagerProvider) {
    return new BrazeService(application, userSessionStore, userLeanbackDetector, analytics, appConfig, analyticsEvents, analyticsFactory, deviceCode, consentManagerProvider);
  }
}

/*
 * Dagger factory for AppLifecycleAnalyticsPlugin, which is built from eight dependencies, among
 * them an event logger, Rx app events, device prefs, an install referrer service and schedulers.
 * create and the constructor only store the providers. get resolves all of them and hands the
 * values to newInstance, which passes them to the plugin constructor in the same order. Nothing is
 * kept between calls.
 */
package com.raltemex.app.config;

import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.info.AdvertisingIdProvider;
import com.raltemex.lib.info.DevicePrefs;
import com.raltemex.lib.rx.app.RxAppEvents;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppEventsConfigFactory implements Factory<AppLifecycleAnalyticsPlugin> {
  public static AppEventsConfigFactory create(Provider<EventLogger> analyticsProvider,
      Provider<AppEventFactory> logFactoryProvider, Provider<RxAppEvents> eventsProvider,
      Provider<DevicePrefs> prefsProvider, Provider<InstallReferrerService> configProvider,
      Provider<AdvertisingIdProvider> advertisingProvider,
      Provider<EduBubbleConfig> eduBubbleConfigProvider, Provider<AppSchedulers> schedulersProvider) {
    // Arguments go in constructor order, and every provider has a distinct type, so a swapped pair
    // would fail to compile.
    return new AppEventsConfigFactory(analyticsProvider, logFactoryProvider, eventsProvider,
        prefsProvider, configProvider, advertisingProvider, eduBubbleConfigProvider, schedulersProvider);
  }

  public static AppLifecycleAnalyticsPlugin newInstance(EventLogger analytics,
      AppEventFactory logFactory, RxAppEvents events, DevicePrefs prefs, InstallReferrerService config,
      AdvertisingIdProvider advertisingProvider, EduBubbleConfig eduBubbleConfig, AppSchedulers schedulers) {
    return new AppLifecycleAnalyticsPlugin(analytics, logFactory, events, prefs, config, advertisingProvider, eduBubbleConfig, schedulers);
  }

  @Override
  public AppLifecycleAnalyticsPlugin get() {
    // Each get() builds a new plugin and calls each of the eight providers once, in parameter
    // order.
    return newInstance(analyticsProvider.get(), logFactoryProvider.get(), eventsProvider.get(), prefsProvider.get(), configProvider.get(), advertisingProvider.get(), eduBubbleConfigProvider.get(), schedulersProvider.get());
  }

  public AppEventsConfigFactory(Provider<EventLogger> analyticsProvider,
      Provider<AppEventFactory> logFactoryProvider, Provider<RxAppEvents> eventsProvider,
      Provider<DevicePrefs> prefsProvider, Provider<InstallReferrerService> configProvider,
      Provider<AdvertisingIdProvider> advertisingProvider,
      Provider<EduBubbleConfig> eduBubbleConfigProvider, Provider<AppSchedulers> schedulersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.logFactoryProvider = logFactoryProvider;
    this.eventsProvider = eventsProvider;
    this.prefsProvider = prefsProvider;
    this.configProvider = configProvider;
    this.advertisingProvider = advertisingProvider;
    this.eduBubbleConfigProvider = eduBubbleConfigProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public final Provider<EventLogger> analyticsProvider;

  public final Provider<AppEventFactory> logFactoryProvider;

  public final Provider<RxAppEvents> eventsProvider;

  public final Provider<DevicePrefs> prefsProvider;

  /**
   * The install referrer service is held under the name configProvider and reaches the plugin as
   * its config argument.
   */
  public final Provider<InstallReferrerService> configProvider;

  public final Provider<AdvertisingIdProvider> advertisingProvider;

  public final Provider<EduBubbleConfig> eduBubbleConfigProvider;

  public final Provider<AppSchedulers> schedulersProvider;
}

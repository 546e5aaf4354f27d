/*
 * Fills four fields on a DownloadsJetpackWorker that already exists, rather than constructing one.
 * injectMembers pulls a value from each provider and assigns it through a static inject method per
 * field. Because those static methods write the worker's fields directly, the fields
 * computationChannel, logEventHelper, logger and batteryInfo must stay reachable from this package
 * and keep these names and types.
 */
package com.raltemex.lib.download.job;

import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.download.ClientChannel;
import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.log.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsJetpackWorker_MembersInjector implements MembersInjector<DownloadsJetpackWorker> {
  private final Provider<ClientChannel> computationChannelProvider;

  private final Provider<AnalyticsTracker> logEventHelperProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<BatteryInfo> batteryInfoProvider;

  /**
   * Keeps the providers only; no value is fetched until injectMembers is called.
   */
  public DownloadsJetpackWorker_MembersInjector(
      Provider<ClientChannel> computationChannelProvider,
      Provider<AnalyticsTracker> logEventHelperProvider, Provider<AppLogger> loggerProvider,
      Provider<BatteryInfo> batteryInfoProvider) {
    this.computationChannelProvider = computationChannelProvider;
    this.logEventHelperProvider = logEventHelperProvider;
    this.loggerProvider = loggerProvider;
    this.batteryInfoProvider = batteryInfoProvider;
  }

  public static MembersInjector<DownloadsJetpackWorker> create(
      Provider<ClientChannel> computationChannelProvider,
      Provider<AnalyticsTracker> logEventHelperProvider, Provider<AppLogger> loggerProvider,
      Provider<BatteryInfo> batteryInfoProvider) {
    return new DownloadsJetpackWorker_MembersInjector(computationChannelProvider, logEventHelperProvider, loggerProvider, batteryInfoProvider);
  }

  /**
   * Needs a worker instance; the worker's fields are only set once this has run, so code in the
   * worker that reads them must run after injection.
   */
  @Override
  public void injectMembers(DownloadsJetpackWorker instance) {
    // Fields are set in a fixed order: channel, analytics tracker, logger, battery info; each
    // provider is asked once per call.
    injectComputationChannel(instance, computationChannelProvider.get());
    injectLogEventHelper(instance, logEventHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectBatteryInfo(instance, batteryInfoProvider.get());
  }

  /**
   * Each static inject method can be called alone to set just one field.
   */
  public static void injectComputationChannel(DownloadsJetpackWorker instance,
      ClientChannel computationChannel) {
    instance.computationChannel = computationChannel;
  }

  /**
   * Assigns the AnalyticsTracker to the worker field logEventHelper.
   */
  public static void injectLogEventHelper(DownloadsJetpackWorker instance,
      AnalyticsTracker logEventHelper) {
    instance.logEventHelper = logEventHelper;
  }

  public static void injectLogger(DownloadsJetpackWorker instance, AppLogger logger) {
    instance.logger = logger;
  }

  public static void injectBatteryInfo(DownloadsJetpackWorker instance, BatteryInfo batteryInfo) {
    instance.batteryInfo = batteryInfo;
  }
}

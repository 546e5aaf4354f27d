/*
 * Supplies ScheduledMarkAsActiveAction objects through the javax.inject Provider interface. Eleven
 * injected providers cover the download store and its update actions, a state resolver, battery,
 * connection-type and network info, an error factory, a notification manager, the user session
 * store and two loggers. The constructor, create and newInstance take them in one fixed order, and
 * get resolves each one and hands the results to the action's constructor in that order.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.DownloadNotificationManager;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.NetworkInfo;
import com.raltemex.lib.info.UserSessionStore;

import app.core.common.log.Logger;

import javax.inject.Provider;

public final class ScheduledMarkAsActiveAction_Factory implements Provider<ScheduledMarkAsActiveAction> {
  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  /**
   * Named stateProvider but yields a DownloadStateResolver, which reaches the constructor as its
   * state argument.
   */
  private final Provider<DownloadStateResolver> stateProvider;

  /**
   * This and the next two providers supply device information (battery, connection type, network)
   * that the action receives at construction.
   */
  private final Provider<BatteryInfo> batteryInfoProvider;

  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  private final Provider<DownloadErrorFactory> downloadErrorFactoryProvider;

  /**
   * Yields the DownloadNotificationManager that newInstance forwards to the action as
   * notificationManager.
   */
  private final Provider<DownloadNotificationManager> notificationManagerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Two logging dependencies are kept apart: this one yields a DownloadEventLogger, while
   * loggerProvider yields the general app.core Logger.
   */
  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ScheduledMarkAsActiveAction_Factory(
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<BatteryInfo> batteryInfoProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider,
      Provider<DownloadNotificationManager> notificationManagerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<Logger> loggerProvider) {
    this.downloadStoreProvider = downloadStoreProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.stateProvider = stateProvider;
    this.batteryInfoProvider = batteryInfoProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.downloadErrorFactoryProvider = downloadErrorFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static shortcut with the same parameters and order as the public constructor.
   */
  public static ScheduledMarkAsActiveAction_Factory create(
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<DownloadStateResolver> stateProvider,
      Provider<BatteryInfo> batteryInfoProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<NetworkInfo> networkInfoProvider,
      Provider<DownloadErrorFactory> downloadErrorFactoryProvider,
      Provider<DownloadNotificationManager> notificationManagerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<Logger> loggerProvider) {
    return new ScheduledMarkAsActiveAction_Factory(downloadStoreProvider, updateActionsProvider, stateProvider, batteryInfoProvider, connectionTypeInfoProvider, networkInfoProvider, downloadErrorFactoryProvider, notificationManagerProvider, userSessionStoreProvider, downloadEventLoggerProvider, loggerProvider);
  }

  /**
   * Builds the action straight from resolved values, so callers that already hold the eleven
   * dependencies can skip the providers.
   */
  public static ScheduledMarkAsActiveAction newInstance(LocalDownloadStore downloadStore,
      LocalDownloadUpdateActions updateActions, DownloadStateResolver state,
      BatteryInfo batteryInfo, ConnectionTypeInfo connectionTypeInfo, NetworkInfo networkInfo,
      DownloadErrorFactory downloadErrorFactory,
      DownloadNotificationManager notificationManager, UserSessionStore userSessionStore,
      DownloadEventLogger downloadEventLogger, Logger logger) {
    return new ScheduledMarkAsActiveAction(downloadStore, updateActions, state, batteryInfo, connectionTypeInfo, networkInfo, downloadErrorFactory, notificationManager, userSessionStore, downloadEventLogger, logger);
  }

  @Override
  public ScheduledMarkAsActiveAction get() {
    // Resolves all eleven providers once per call, in field order from the download store to the
    // logger, and constructs a new action from the results; a provider that throws ends the call
    // before the constructor runs.
    return newInstance(downloadStoreProvider.get(), updateActionsProvider.get(), stateProvider.get(), batteryInfoProvider.get(), connectionTypeInfoProvider.get(), networkInfoProvider.get(), downloadErrorFactoryProvider.get(), notificationManagerProvider.get(), userSessionStoreProvider.get(), downloadEventLoggerProvider.get(), loggerProvider.get());
  }
}

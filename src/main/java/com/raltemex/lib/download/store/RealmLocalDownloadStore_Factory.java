/*
 * Dagger factory for RealmLocalDownloadStore, which needs a ClientChannel, the DownloadsDatabase,
 * a DownloadEventLogger, a UserSessionStore and an AppLogger. The constructor stores five
 * providers, get resolves them all and forwards them to newInstance, and newInstance calls the
 * store constructor in that same order. create is the static way to build the factory itself.
 */
package com.raltemex.lib.download.store;

import com.raltemex.lib.download.ClientChannel;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.room.DownloadsDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmLocalDownloadStore_Factory implements Factory<RealmLocalDownloadStore> {
  /**
   * Typed as ClientChannel though named for computation; its value becomes the store's first
   * constructor argument.
   */
  private final Provider<ClientChannel> computationChannelProvider;

  private final Provider<DownloadsDatabase> downloadsDatabaseProvider;

  private final Provider<DownloadEventLogger> downloadEventLoggerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public RealmLocalDownloadStore_Factory(
      Provider<ClientChannel> computationChannelProvider,
      Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<AppLogger> loggerProvider) {
    this.computationChannelProvider = computationChannelProvider;
    this.downloadsDatabaseProvider = downloadsDatabaseProvider;
    this.downloadEventLoggerProvider = downloadEventLoggerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RealmLocalDownloadStore get() {
    // Each call resolves all five providers afresh and builds a new store, since this class caches
    // nothing.
    return newInstance(computationChannelProvider.get(), downloadsDatabaseProvider.get(), downloadEventLoggerProvider.get(), userSessionStoreProvider.get(), loggerProvider.get());
  }

  public static RealmLocalDownloadStore_Factory create(
      Provider<ClientChannel> computationChannelProvider,
      Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<DownloadEventLogger> downloadEventLoggerProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<AppLogger> loggerProvider) {
    return new RealmLocalDownloadStore_Factory(computationChannelProvider, downloadsDatabaseProvider, downloadEventLoggerProvider, userSessionStoreProvider, loggerProvider);
  }

  /**
   * Takes already resolved values so a store can be built without providers; get goes through
   * here, so both paths stay identical.
   */
  public static RealmLocalDownloadStore newInstance(ClientChannel computationChannel,
      DownloadsDatabase downloadsDatabase, DownloadEventLogger downloadEventLogger,
      UserSessionStore userSessionStore, AppLogger logger) {
    return new RealmLocalDownloadStore(computationChannel, downloadsDatabase, downloadEventLogger, userSessionStore, logger);
  }
}

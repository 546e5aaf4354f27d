/*
 * Builds MigrateMasterUserId objects from four providers: the DownloadsDatabase, a second
 * application database, the user session store and an AppLogger. get() obtains one of each per
 * call, in the declared order, and forwards them to newInstance, which calls the constructor.
 * create builds the factory from the same providers. Both database handles arrive together, so the
 * object holds access to both stores from construction.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.download.room.DownloadsDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateMasterUserId_Factory implements Factory<MigrateMasterUserId> {
  private final Provider<DownloadsDatabase> downloadsDatabaseProvider;

  private final Provider<ShowmaxDatabase> showmaxDatabaseProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public MigrateMasterUserId_Factory(Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<ShowmaxDatabase> showmaxDatabaseProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<AppLogger> loggerProvider) {
    this.downloadsDatabaseProvider = downloadsDatabaseProvider;
    this.showmaxDatabaseProvider = showmaxDatabaseProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MigrateMasterUserId get() {
    // The providers are called left to right, so the downloads database provider runs before the
    // other database's provider. If either does work on first access, that work happens in this
    // order.
    return newInstance(downloadsDatabaseProvider.get(), showmaxDatabaseProvider.get(), userSessionStoreProvider.get(), loggerProvider.get());
  }

  public static MigrateMasterUserId_Factory create(
      Provider<DownloadsDatabase> downloadsDatabaseProvider,
      Provider<ShowmaxDatabase> showmaxDatabaseProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<AppLogger> loggerProvider) {
    return new MigrateMasterUserId_Factory(downloadsDatabaseProvider, showmaxDatabaseProvider, userSessionStoreProvider, loggerProvider);
  }

  public static MigrateMasterUserId newInstance(DownloadsDatabase downloadsDatabase,
      ShowmaxDatabase showmaxDatabase, UserSessionStore userSessionStore, AppLogger logger) {
    return new MigrateMasterUserId(downloadsDatabase, showmaxDatabase, userSessionStore, logger);
  }
}

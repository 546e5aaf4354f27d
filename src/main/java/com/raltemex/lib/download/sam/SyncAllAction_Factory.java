/*
 * Builds SyncAllAction objects from nine dependency Providers. The constructor or create only
 * stores the Providers. Each get call then asks every Provider for one value, in parameter order,
 * and hands the nine values to newInstance, which calls the SyncAllAction constructor. Because
 * SyncAllAction_Factory implements Dagger's Factory, which extends Provider, it can be passed
 * anywhere a Provider<SyncAllAction> is expected. Nothing is cached here, so every get returns a
 * new SyncAllAction, and whether its dependencies are shared across calls depends on what the
 * supplied Providers return.
 */
package com.raltemex.lib.download.sam;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemainingDownloadsRepository;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllAction_Factory implements Factory<SyncAllAction> {
  /**
   * The Providers are stored without null checks, so a null Provider fails with a
   * NullPointerException only on the first get call, not when the factory is built.
   */
  private final Provider<MetadataApi> metadataApiProvider;

  private final Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  private final Provider<ScheduleLongTermModel> scheduleLongTermModelProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider;

  private final Provider<MigrateMasterUserId> migrateMasterUserIdProvider;

  private final Provider<AppLogger> loggerProvider;

  public SyncAllAction_Factory(Provider<MetadataApi> metadataApiProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<ScheduleLongTermModel> scheduleLongTermModelProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<MigrateMasterUserId> migrateMasterUserIdProvider, Provider<AppLogger> loggerProvider) {
    this.metadataApiProvider = metadataApiProvider;
    this.syncRemoteDownloadsModelProvider = syncRemoteDownloadsModelProvider;
    this.storeProvider = storeProvider;
    this.scheduleLongTermModelProvider = scheduleLongTermModelProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.remainingDownloadsRepositoryProvider = remainingDownloadsRepositoryProvider;
    this.migrateMasterUserIdProvider = migrateMasterUserIdProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SyncAllAction get() {
    // Java evaluates arguments left to right, so the nine Providers are queried in this order on
    // every call. If one of them throws, the Providers after it are not called and no
    // SyncAllAction is created.
    return newInstance(metadataApiProvider.get(), syncRemoteDownloadsModelProvider.get(),
        storeProvider.get(), scheduleLongTermModelProvider.get(), downloadManagerProvider.get(),
        userSessionStoreProvider.get(), remainingDownloadsRepositoryProvider.get(),
        migrateMasterUserIdProvider.get(), loggerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same nine Providers in the same order
   * and returns a new factory each time.
   */
  public static SyncAllAction_Factory create(Provider<MetadataApi> metadataApiProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<LocalDownloadStore> storeProvider,
      Provider<ScheduleLongTermModel> scheduleLongTermModelProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<MigrateMasterUserId> migrateMasterUserIdProvider, Provider<AppLogger> loggerProvider) {
    return new SyncAllAction_Factory(metadataApiProvider, syncRemoteDownloadsModelProvider,
        storeProvider, scheduleLongTermModelProvider, downloadManagerProvider,
        userSessionStoreProvider, remainingDownloadsRepositoryProvider, migrateMasterUserIdProvider,
        loggerProvider);
  }

  /**
   * Builds a SyncAllAction directly from ready instances, bypassing the Providers. The argument
   * order must match the SyncAllAction constructor, and since all nine parameter types differ, an
   * argument in the wrong slot fails to compile rather than silently mixing up dependencies.
   */
  public static SyncAllAction newInstance(MetadataApi metadataApi,
      SyncRemoteDownloadsModel syncRemoteDownloadsModel, LocalDownloadStore store,
      ScheduleLongTermModel scheduleLongTermModel, DownloadManager downloadManager,
      UserSessionStore userSessionStore, RemainingDownloadsRepository remainingDownloadsRepository,
      MigrateMasterUserId migrateMasterUserId, AppLogger logger) {
    return new SyncAllAction(metadataApi, syncRemoteDownloadsModel, store, scheduleLongTermModel,
        downloadManager, userSessionStore, remainingDownloadsRepository, migrateMasterUserId,
        logger);
  }
}

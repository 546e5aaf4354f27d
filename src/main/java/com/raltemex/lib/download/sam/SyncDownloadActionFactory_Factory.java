/*
 * Builds SyncDownloadActionFactory objects from eleven dependency Providers. The constructor or
 * create only stores the Providers. Each get pulls one value from each Provider, in parameter
 * order, and passes them to newInstance, which calls the SyncDownloadActionFactory constructor.
 * The factory keeps no instance of its own, so each get yields a new SyncDownloadActionFactory.
 * Whether its dependencies are shared, such as the SyncRemoteDownloadsModel that SyncAllAction
 * also receives, depends on the Providers passed in.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.download.store.RemainingDownloadsRepository;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDownloadActionFactory_Factory
    implements Factory<SyncDownloadActionFactory> {
  private final Provider<SyncApi> syncApiProvider;

  private final Provider<ScheduleLongTermModel> scheduleLongTermModelProvider;

  private final Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;

  /**
   * When this Provider is a SyncDownloadErrorModel_Factory, each get here asks for a
   * SyncRemoteDownloadsModel twice: once through syncRemoteDownloadsModelProvider and once inside
   * that factory. The two are the same object only if the Providers are wired to share one.
   */
  private final Provider<SyncDownloadErrorModel> syncDownloadErrorModelProvider;

  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<MarkAsHandledModel> markAsHandledModelProvider;

  /**
   * The field and parameter are named newStateResolver while the type is DownloadStateResolver.
   * The value is passed unchanged as the seventh constructor argument.
   */
  private final Provider<DownloadStateResolver> newStateResolverProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider;

  private final Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider;

  private final Provider<AppLogger> loggerProvider;

  public SyncDownloadActionFactory_Factory(Provider<SyncApi> syncApiProvider,
      Provider<ScheduleLongTermModel> scheduleLongTermModelProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<SyncDownloadErrorModel> syncDownloadErrorModelProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider,
      Provider<DownloadStateResolver> newStateResolverProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider,
      Provider<AppLogger> loggerProvider) {
    this.syncApiProvider = syncApiProvider;
    this.scheduleLongTermModelProvider = scheduleLongTermModelProvider;
    this.syncRemoteDownloadsModelProvider = syncRemoteDownloadsModelProvider;
    this.syncDownloadErrorModelProvider = syncDownloadErrorModelProvider;
    this.updateActionsProvider = updateActionsProvider;
    this.markAsHandledModelProvider = markAsHandledModelProvider;
    this.newStateResolverProvider = newStateResolverProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.remainingDownloadsRepositoryProvider = remainingDownloadsRepositoryProvider;
    this.deleteLocalDownloadModelProvider = deleteLocalDownloadModelProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SyncDownloadActionFactory get() {
    // The eleven Provider calls run left to right on each get. If one of them throws, the
    // Providers after it are not called and no SyncDownloadActionFactory is built.
    return newInstance(syncApiProvider.get(), scheduleLongTermModelProvider.get(),
        syncRemoteDownloadsModelProvider.get(), syncDownloadErrorModelProvider.get(),
        updateActionsProvider.get(), markAsHandledModelProvider.get(),
        newStateResolverProvider.get(), remoteDownloadStoreProvider.get(),
        remainingDownloadsRepositoryProvider.get(), deleteLocalDownloadModelProvider.get(),
        loggerProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method, so callers holding the eleven Providers
   * can obtain a Provider<SyncDownloadActionFactory>.
   */
  public static SyncDownloadActionFactory_Factory create(Provider<SyncApi> syncApiProvider,
      Provider<ScheduleLongTermModel> scheduleLongTermModelProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<SyncDownloadErrorModel> syncDownloadErrorModelProvider,
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider,
      Provider<DownloadStateResolver> newStateResolverProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider,
      Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider,
      Provider<AppLogger> loggerProvider) {
    return new SyncDownloadActionFactory_Factory(syncApiProvider, scheduleLongTermModelProvider,
        syncRemoteDownloadsModelProvider, syncDownloadErrorModelProvider, updateActionsProvider,
        markAsHandledModelProvider, newStateResolverProvider, remoteDownloadStoreProvider,
        remainingDownloadsRepositoryProvider, deleteLocalDownloadModelProvider, loggerProvider);
  }

  /**
   * Takes ready instances instead of Providers and forwards them by position. Every parameter type
   * differs, so an argument placed in the wrong slot is a compile error, and any null is passed
   * through to the constructor unchanged.
   */
  public static SyncDownloadActionFactory newInstance(SyncApi syncApi,
      ScheduleLongTermModel scheduleLongTermModel,
      SyncRemoteDownloadsModel syncRemoteDownloadsModel,
      SyncDownloadErrorModel syncDownloadErrorModel, LocalDownloadUpdateActions updateActions,
      MarkAsHandledModel markAsHandledModel, DownloadStateResolver newStateResolver,
      RemoteDownloadStore remoteDownloadStore,
      RemainingDownloadsRepository remainingDownloadsRepository,
      DeleteLocalDownloadModel deleteLocalDownloadModel, AppLogger logger) {
    return new SyncDownloadActionFactory(syncApi, scheduleLongTermModel,
        syncRemoteDownloadsModel, syncDownloadErrorModel, updateActions,
        markAsHandledModel, newStateResolver, remoteDownloadStore,
        remainingDownloadsRepository, deleteLocalDownloadModel, logger);
  }
}

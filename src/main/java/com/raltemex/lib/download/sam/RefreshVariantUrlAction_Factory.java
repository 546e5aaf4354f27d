/*
 * Supplies RefreshVariantUrlAction objects, which need the most dependencies in this package's
 * factories here. They are a logger, the user session store, the local download store, the
 * MarkAsHandledModel, the RefreshVariantModel, a download file state repository and a
 * DownloadNetwork. Each dependency is held as its own Provider and resolved only when get() runs,
 * then passed by position to newInstance, which calls the action's constructor. The two models
 * come from their own providers, so building this action may in turn build them.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshVariantUrlAction_Factory implements Factory<RefreshVariantUrlAction> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<LocalDownloadStore> downloadStoreProvider;

  /**
   * FindAndDeleteRemoteDownload also depends on this MarkAsHandledModel type. Each action receives
   * whatever instance its own provider returns.
   */
  private final Provider<MarkAsHandledModel> markAsHandledModelProvider;

  private final Provider<RefreshVariantModel> refreshVariantModelProvider;

  private final Provider<DownloadFileStateRepo> downloadFileStateRepoProvider;

  private final Provider<DownloadNetwork> downloadNetworkProvider;

  public RefreshVariantUrlAction_Factory(Provider<AppLogger> loggerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider,
      Provider<RefreshVariantModel> refreshVariantModelProvider,
      Provider<DownloadFileStateRepo> downloadFileStateRepoProvider,
      Provider<DownloadNetwork> downloadNetworkProvider) {
    this.loggerProvider = loggerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.markAsHandledModelProvider = markAsHandledModelProvider;
    this.refreshVariantModelProvider = refreshVariantModelProvider;
    this.downloadFileStateRepoProvider = downloadFileStateRepoProvider;
    this.downloadNetworkProvider = downloadNetworkProvider;
  }

  @Override
  public RefreshVariantUrlAction get() {
    // Seven values are pulled in the declared order on each call. An exception from any provider
    // stops construction and propagates to the caller.
    return newInstance(loggerProvider.get(), userSessionStoreProvider.get(), downloadStoreProvider.get(), markAsHandledModelProvider.get(), refreshVariantModelProvider.get(), downloadFileStateRepoProvider.get(), downloadNetworkProvider.get());
  }

  public static RefreshVariantUrlAction_Factory create(Provider<AppLogger> loggerProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider,
      Provider<RefreshVariantModel> refreshVariantModelProvider,
      Provider<DownloadFileStateRepo> downloadFileStateRepoProvider,
      Provider<DownloadNetwork> downloadNetworkProvider) {
    return new RefreshVariantUrlAction_Factory(loggerProvider, userSessionStoreProvider, downloadStoreProvider, markAsHandledModelProvider, refreshVariantModelProvider, downloadFileStateRepoProvider, downloadNetworkProvider);
  }

  public static RefreshVariantUrlAction newInstance(AppLogger logger,
      UserSessionStore userSessionStore, LocalDownloadStore downloadStore,
      MarkAsHandledModel markAsHandledModel, RefreshVariantModel refreshVariantModel,
      DownloadFileStateRepo downloadFileStateRepo, DownloadNetwork downloadNetwork) {
    // The argument order is logger, session store, download store, the two models, file state
    // repository, then network. It must stay in step with the action's constructor.
    return new RefreshVariantUrlAction(logger, userSessionStore, downloadStore, markAsHandledModel, refreshVariantModel, downloadFileStateRepo, downloadNetwork);
  }
}

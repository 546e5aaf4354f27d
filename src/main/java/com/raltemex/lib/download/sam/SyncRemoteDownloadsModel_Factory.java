/*
 * Builds SyncRemoteDownloadsModel objects from Providers of the remote store, local store, user
 * session store and logger. Each get queries the four Providers left to right, passes the results
 * through newInstance to the constructor, and returns a new model every time. Because Factory
 * extends Provider, this class can serve as the Provider<SyncRemoteDownloadsModel> taken by the
 * SyncAllAction, SyncDownloadActionFactory and SyncDownloadErrorModel factories. Nothing here
 * caches the model, though, so sharing one instance among them needs a caching Provider.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRemoteDownloadsModel_Factory implements Factory<SyncRemoteDownloadsModel> {
  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public SyncRemoteDownloadsModel_Factory(Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<AppLogger> loggerProvider) {
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SyncRemoteDownloadsModel get() {
    return newInstance(remoteDownloadStoreProvider.get(), localDownloadStoreProvider.get(), userSessionStoreProvider.get(), loggerProvider.get());
  }

  public static SyncRemoteDownloadsModel_Factory create(Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<AppLogger> loggerProvider) {
    return new SyncRemoteDownloadsModel_Factory(remoteDownloadStoreProvider, localDownloadStoreProvider, userSessionStoreProvider, loggerProvider);
  }

  /**
   * Accepts instances directly, and any null is passed through unchecked to the constructor.
   */
  public static SyncRemoteDownloadsModel newInstance(RemoteDownloadStore remoteDownloadStore,
      LocalDownloadStore localDownloadStore, UserSessionStore userSessionStore,
      AppLogger logger) {
    return new SyncRemoteDownloadsModel(remoteDownloadStore, localDownloadStore, userSessionStore, logger);
  }
}

/*
 * Builds FindAndDeleteRemoteDownload objects for Dagger from six providers: the sync API, the user
 * session store, the local and remote download stores, and the models for syncing remote downloads
 * and for marking downloads handled. The factory keeps no state besides those providers. Each
 * get() call draws values from all six providers and passes them on, and whether those values are
 * shared instances depends on how the providers are bound. newInstance is the only place in this
 * class that calls the action's constructor, and create only builds the factory itself.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAndDeleteRemoteDownload_Factory implements Factory<FindAndDeleteRemoteDownload> {
  private final Provider<SyncApi> syncApiProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;

  private final Provider<MarkAsHandledModel> markAsHandledModelProvider;

  public FindAndDeleteRemoteDownload_Factory(Provider<SyncApi> syncApiProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider) {
    // The field order mirrors the constructor parameters, and get() relies on it because the
    // arguments to newInstance are matched by position, not by name.
    this.syncApiProvider = syncApiProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.syncRemoteDownloadsModelProvider = syncRemoteDownloadsModelProvider;
    this.markAsHandledModelProvider = markAsHandledModelProvider;
  }

  @Override
  public FindAndDeleteRemoteDownload get() {
    // The six provider calls run left to right each time. If any one throws, no action is built
    // and the exception reaches whoever asked for the action.
    return newInstance(syncApiProvider.get(), userSessionStoreProvider.get(), localDownloadStoreProvider.get(), remoteDownloadStoreProvider.get(), syncRemoteDownloadsModelProvider.get(), markAsHandledModelProvider.get());
  }

  public static FindAndDeleteRemoteDownload_Factory create(Provider<SyncApi> syncApiProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider,
      Provider<MarkAsHandledModel> markAsHandledModelProvider) {
    return new FindAndDeleteRemoteDownload_Factory(syncApiProvider, userSessionStoreProvider, localDownloadStoreProvider, remoteDownloadStoreProvider, syncRemoteDownloadsModelProvider, markAsHandledModelProvider);
  }

  public static FindAndDeleteRemoteDownload newInstance(SyncApi syncApi,
      UserSessionStore userSessionStore, LocalDownloadStore localDownloadStore,
      RemoteDownloadStore remoteDownloadStore, SyncRemoteDownloadsModel syncRemoteDownloadsModel,
      MarkAsHandledModel markAsHandledAction) {
    // The parameter named markAsHandledAction receives the MarkAsHandledModel and is passed as the
    // sixth constructor argument.
    return new FindAndDeleteRemoteDownload(syncApi, userSessionStore, localDownloadStore, remoteDownloadStore, syncRemoteDownloadsModel, markAsHandledAction);
  }
}

/*
 * Dagger factory that builds a ServerDatesMapper around a RemoteDownloadStore. The provider is
 * stored at construction and queried only when get() runs. Each get() therefore yields a new
 * mapper, holding whatever store instance the provider returns at that moment.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.store.RemoteDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDatesMapper_Factory implements Factory<ServerDatesMapper> {
  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  public ServerDatesMapper_Factory(Provider<RemoteDownloadStore> remoteDownloadStoreProvider) {
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
  }

  @Override
  public ServerDatesMapper get() {
    return newInstance(remoteDownloadStoreProvider.get());
  }

  public static ServerDatesMapper_Factory create(
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider) {
    return new ServerDatesMapper_Factory(remoteDownloadStoreProvider);
  }

  public static ServerDatesMapper newInstance(RemoteDownloadStore remoteDownloadStore) {
    return new ServerDatesMapper(remoteDownloadStore);
  }
}

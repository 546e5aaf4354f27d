/*
 * Builds ToMergedState objects from a LocalDownloadStore Provider and a RemoteDownloadStore
 * Provider. On each get it queries the local Provider first, then the remote one, and returns a
 * new ToMergedState every time.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToMergedState_Factory implements Factory<ToMergedState> {
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  public ToMergedState_Factory(Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider) {
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
  }

  @Override
  public ToMergedState get() {
    return newInstance(localDownloadStoreProvider.get(), remoteDownloadStoreProvider.get());
  }

  public static ToMergedState_Factory create(Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider) {
    return new ToMergedState_Factory(localDownloadStoreProvider, remoteDownloadStoreProvider);
  }

  /**
   * The argument order is local store, then remote store, matching the ToMergedState constructor.
   * The two types differ, so swapping them does not compile.
   */
  public static ToMergedState newInstance(LocalDownloadStore localDownloadStore,
      RemoteDownloadStore remoteDownloadStore) {
    return new ToMergedState(localDownloadStore, remoteDownloadStore);
  }
}

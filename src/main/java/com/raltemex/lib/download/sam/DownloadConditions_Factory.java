/*
 * Supplies DownloadConditions built from a LocalDownloadStore. The store provider is kept at
 * construction and queried on every get(), which passes the store to newInstance and returns a new
 * DownloadConditions each time.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadConditions_Factory implements Factory<DownloadConditions> {
  private final Provider<LocalDownloadStore> downloadStoreProvider;

  public DownloadConditions_Factory(Provider<LocalDownloadStore> downloadStoreProvider) {
    this.downloadStoreProvider = downloadStoreProvider;
  }

  public static DownloadConditions_Factory create(
      Provider<LocalDownloadStore> downloadStoreProvider) {
    return new DownloadConditions_Factory(downloadStoreProvider);
  }

  public static DownloadConditions newInstance(LocalDownloadStore downloadStore) {
    return new DownloadConditions(downloadStore);
  }

  @Override
  public DownloadConditions get() {
    return newInstance(downloadStoreProvider.get());
  }
}

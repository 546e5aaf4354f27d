/*
 * Builds DownloadsPreconditions from a DownloadMergedStateStore, a ContentDirFactory and an
 * ExoPlayer DownloadManager. get() resolves the three Providers and passes them to newInstance,
 * which calls the DownloadsPreconditions constructor. Nothing is cached here, so each get()
 * returns a new DownloadsPreconditions.
 */
package com.raltemex.lib.download;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.raltemex.lib.download.downloader.ContentDirFactory;
import com.raltemex.lib.download.store.DownloadMergedStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsPreconditions_Factory implements Factory<DownloadsPreconditions> {
  private final Provider<DownloadMergedStateStore> mergedStateStoreProvider;

  private final Provider<ContentDirFactory> contentDirFactoryProvider;

  /**
   * The DownloadManager type is ExoPlayer's offline download manager, imported from
   * com.google.android.exoplayer2.offline.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadsPreconditions_Factory(Provider<DownloadMergedStateStore> mergedStateStoreProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.mergedStateStoreProvider = mergedStateStoreProvider;
    this.contentDirFactoryProvider = contentDirFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static DownloadsPreconditions_Factory create(
      Provider<DownloadMergedStateStore> mergedStateStoreProvider,
      Provider<ContentDirFactory> contentDirFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadsPreconditions_Factory(mergedStateStoreProvider, contentDirFactoryProvider, downloadManagerProvider);
  }

  public static DownloadsPreconditions newInstance(DownloadMergedStateStore mergedStateStore,
      ContentDirFactory contentDirFactory, DownloadManager downloadManager) {
    return new DownloadsPreconditions(mergedStateStore, contentDirFactory, downloadManager);
  }

  @Override
  public DownloadsPreconditions get() {
    // The three Providers are resolved in order on every call: merged state store, content
    // directory factory, download manager.
    return newInstance(mergedStateStoreProvider.get(), contentDirFactoryProvider.get(), downloadManagerProvider.get());
  }
}

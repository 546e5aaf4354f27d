/*
 * Assembles CorrectDownloadedChunksAction objects for Dagger from three providers: a download file
 * store, a downloader and an event logger. create() stores the providers without resolving them,
 * so nothing is built until get() is called. Callers that already hold the three objects can use
 * newInstance and skip the providers entirely.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.DownloadFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorrectDownloadedChunksAction_Factory implements Factory<CorrectDownloadedChunksAction> {
  private final Provider<DownloadFileStore> fileStoreProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<DownloadEventLogger> loggerProvider;

  public CorrectDownloadedChunksAction_Factory(Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider, Provider<DownloadEventLogger> loggerProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.downloaderProvider = downloaderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CorrectDownloadedChunksAction get() {
    // Every get() asks each provider again and builds a new action, so whether the store,
    // downloader and logger are shared depends on how those providers are scoped.
    return newInstance(fileStoreProvider.get(), downloaderProvider.get(), loggerProvider.get());
  }

  public static CorrectDownloadedChunksAction_Factory create(
      Provider<DownloadFileStore> fileStoreProvider, Provider<Downloader> downloaderProvider,
      Provider<DownloadEventLogger> loggerProvider) {
    return new CorrectDownloadedChunksAction_Factory(fileStoreProvider, downloaderProvider, loggerProvider);
  }

  public static CorrectDownloadedChunksAction newInstance(DownloadFileStore fileStore,
      Downloader downloader, DownloadEventLogger logger) {
    return new CorrectDownloadedChunksAction(fileStore, downloader, logger);
  }
}

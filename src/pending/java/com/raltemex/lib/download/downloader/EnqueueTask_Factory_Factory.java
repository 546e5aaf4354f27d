/*
 * Supplies EnqueueTask.Factory, the nested factory type of EnqueueTask, to Dagger, so the factory
 * object itself is what gets injected rather than a task. It depends on an event logger, a
 * download file store and a Downloader, held as providers until get() resolves all three and
 * builds a new EnqueueTask.Factory. newInstance does the same from values the caller already
 * holds.
 */
package com.raltemex.lib.download.downloader;

import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.store.DownloadFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnqueueTask_Factory_Factory implements Factory<EnqueueTask.Factory> {
  private final Provider<DownloadEventLogger> loggerProvider;

  private final Provider<DownloadFileStore> fileStoreProvider;

  private final Provider<Downloader> downloaderProvider;

  public EnqueueTask_Factory_Factory(Provider<DownloadEventLogger> loggerProvider,
      Provider<DownloadFileStore> fileStoreProvider, Provider<Downloader> downloaderProvider) {
    this.loggerProvider = loggerProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public EnqueueTask.Factory get() {
    // Each call yields a distinct EnqueueTask.Factory, with resolution in the order logger, file
    // store, then downloader.
    return new EnqueueTask.Factory(loggerProvider.get(), fileStoreProvider.get(), downloaderProvider.get());
  }

  public static EnqueueTask_Factory_Factory create(Provider<DownloadEventLogger> loggerProvider,
      Provider<DownloadFileStore> fileStoreProvider, Provider<Downloader> downloaderProvider) {
    return new EnqueueTask_Factory_Factory(loggerProvider, fileStoreProvider, downloaderProvider);
  }

  public static EnqueueTask.Factory newInstance(DownloadEventLogger logger,
      DownloadFileStore fileStore, Downloader downloader) {
    return new EnqueueTask.Factory(logger, fileStore, downloader);
  }
}

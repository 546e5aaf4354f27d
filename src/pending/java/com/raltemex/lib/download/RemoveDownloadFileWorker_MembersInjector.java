/*
 * Fills the fileStore, downloader and logger fields of a RemoveDownloadFileWorker that already
 * exists, rather than building one. injectMembers pulls one value from each provider in turn and
 * hands it to the matching static setter, which writes the field straight onto the instance.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveDownloadFileWorker_MembersInjector implements MembersInjector<RemoveDownloadFileWorker> {
  private final Provider<DownloadFileStore> fileStoreProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<Logger> loggerProvider;

  public RemoveDownloadFileWorker_MembersInjector(Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider, Provider<Logger> loggerProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.downloaderProvider = downloaderProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<RemoveDownloadFileWorker> create(
      Provider<DownloadFileStore> fileStoreProvider, Provider<Downloader> downloaderProvider,
      Provider<Logger> loggerProvider) {
    return new RemoveDownloadFileWorker_MembersInjector(fileStoreProvider, downloaderProvider, loggerProvider);
  }

  @Override
  public void injectMembers(RemoveDownloadFileWorker instance) {
    // Order is file store, downloader, then logger; if a provider throws, fields set before it
    // stay assigned and the later ones are left as they were.
    injectFileStore(instance, fileStoreProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static inject method writes one package-visible field directly, so a caller can set a
   * single field with an instance it already holds, without going through the providers.
   */
  public static void injectFileStore(RemoveDownloadFileWorker instance,
      DownloadFileStore fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectDownloader(RemoveDownloadFileWorker instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectLogger(RemoveDownloadFileWorker instance, Logger logger) {
    instance.logger = logger;
  }
}

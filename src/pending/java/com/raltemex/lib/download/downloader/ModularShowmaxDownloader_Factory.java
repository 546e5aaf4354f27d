/*
 * Builds the modular downloader for dependency injection: each get() asks all nine providers for
 * fresh values, calls the constructor with them, then runs the members injector on the new object.
 * Nothing is cached here, so each get() yields a new downloader, which in turn builds its own
 * enqueue task factory and session factory.
 */
package com.raltemex.lib.download.downloader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.raltemex.lib.download.mpd.MpdFileFactory;
import com.raltemex.lib.download.mpd.MpdManifestFactory;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class ModularShowmaxDownloader_Factory implements Factory<ModularShowmaxDownloader> {
  /**
   * Runs after construction to fill any injected fields or methods of the new downloader.
   */
  private final MembersInjector<ModularShowmaxDownloader> modularShowmaxDownloaderMembersInjector;
  private final Provider<Logger> loggerProvider;
  private final Provider<LocalDownloadStore> downloadStoreProvider;
  /**
   * The file store and downloader are not kept by the downloader itself; its constructor uses them
   * only to build its enqueue task factory.
   */
  private final Provider<DownloadFileStore> fileStoreProvider;
  private final Provider<Downloader> downloaderProvider;
  private final Provider<DownloaderRequestFactory> requestFactoryProvider;
  private final Provider<MpdFileFactory> mpdFileFactoryProvider;
  private final Provider<MpdManifestFactory> mpdManifestFactoryProvider;
  /**
   * Supplies the file monitor factory from which each session takes its shared broadcast monitor.
   */
  private final Provider<FileMonitor.Factory> monitorFactoryProvider;
  private final Provider<MediaScanner> mediaScannerProvider;

  public ModularShowmaxDownloader_Factory(
      MembersInjector<ModularShowmaxDownloader> modularShowmaxDownloaderMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider,
      Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<MpdFileFactory> mpdFileFactoryProvider,
      Provider<MpdManifestFactory> mpdManifestFactoryProvider,
      Provider<FileMonitor.Factory> monitorFactoryProvider,
      Provider<MediaScanner> mediaScannerProvider) {  
    // Asserts only fire with assertions enabled; otherwise a null provider is stored and fails
    // later in get().
    assert modularShowmaxDownloaderMembersInjector != null;
    this.modularShowmaxDownloaderMembersInjector = modularShowmaxDownloaderMembersInjector;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert downloadStoreProvider != null;
    this.downloadStoreProvider = downloadStoreProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert mpdFileFactoryProvider != null;
    this.mpdFileFactoryProvider = mpdFileFactoryProvider;
    assert mpdManifestFactoryProvider != null;
    this.mpdManifestFactoryProvider = mpdManifestFactoryProvider;
    assert monitorFactoryProvider != null;
    this.monitorFactoryProvider = monitorFactoryProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
  }

  @Override
  public ModularShowmaxDownloader get() {  
    // Arguments follow the constructor's parameter order; if that order changes, this call must
    // change with it. Each provider is asked exactly once per get().
    return MembersInjectors.injectMembers(
        modularShowmaxDownloaderMembersInjector, new ModularShowmaxDownloader(loggerProvider.get(), downloadStoreProvider.get(), fileStoreProvider.get(), downloaderProvider.get(), requestFactoryProvider.get(), mpdFileFactoryProvider.get(), mpdManifestFactoryProvider.get(), monitorFactoryProvider.get(), mediaScannerProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor with the same arguments in the same order.
   */
  public static Factory<ModularShowmaxDownloader> create(
      MembersInjector<ModularShowmaxDownloader> modularShowmaxDownloaderMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider,
      Provider<DownloaderRequestFactory> requestFactoryProvider,
      Provider<MpdFileFactory> mpdFileFactoryProvider,
      Provider<MpdManifestFactory> mpdManifestFactoryProvider,
      Provider<FileMonitor.Factory> monitorFactoryProvider,
      Provider<MediaScanner> mediaScannerProvider) {  
    return new ModularShowmaxDownloader_Factory(modularShowmaxDownloaderMembersInjector, loggerProvider, downloadStoreProvider, fileStoreProvider, downloaderProvider, requestFactoryProvider, mpdFileFactoryProvider, mpdManifestFactoryProvider, monitorFactoryProvider, mediaScannerProvider);
  }
}

/*
 * Dagger factory for the Downloader binding: on each get it pulls an AsyncRemoverImpl and a
 * MediaScanner from their providers and gives both to ClientModule.providesDownloader, rejecting a
 * null result. The static create and providesDownloader methods let callers build the factory or
 * invoke the module directly with ready instances.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.MediaScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloaderFactory implements Factory<Downloader> {
  private final ClientModule module;

  /**
   * Typed to the concrete AsyncRemoverImpl, so whatever is bound for that class is what the module
   * receives.
   */
  private final Provider<AsyncRemoverImpl> asyncDownloadFilesRemoverProvider;

  /**
   * Looked up after the remover in get, one fresh lookup per call.
   */
  private final Provider<MediaScanner> mediascannerProvider;

  public ClientModule_ProvidesDownloaderFactory(ClientModule module,
      Provider<AsyncRemoverImpl> asyncDownloadFilesRemoverProvider,
      Provider<MediaScanner> mediascannerProvider) {
    this.module = module;
    this.asyncDownloadFilesRemoverProvider = asyncDownloadFilesRemoverProvider;
    this.mediascannerProvider = mediascannerProvider;
  }

  @Override
  public Downloader get() {
    // Arguments are evaluated left to right: remover first, then scanner; a failure in the first
    // provider skips the second.
    return providesDownloader(module, asyncDownloadFilesRemoverProvider.get(), mediascannerProvider.get());
  }

  public static ClientModule_ProvidesDownloaderFactory create(ClientModule module,
      Provider<AsyncRemoverImpl> asyncDownloadFilesRemoverProvider,
      Provider<MediaScanner> mediascannerProvider) {
    return new ClientModule_ProvidesDownloaderFactory(module, asyncDownloadFilesRemoverProvider, mediascannerProvider);
  }

  public static Downloader providesDownloader(ClientModule module,
      AsyncRemoverImpl asyncDownloadFilesRemover, MediaScanner mediascanner) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesDownloader(asyncDownloadFilesRemover, mediascanner), "Cannot return null from a non-@Nullable @Provides method");
  }
}

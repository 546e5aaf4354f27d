/*
 * Dagger members injector that fills the fileStore, downloader and logger fields of an existing
 * RemoverService from three providers. injectMembers rejects a null target, then assigns each
 * field directly from its provider, so those fields must be visible to this package. Every call
 * pulls fresh values from the providers, so injecting the same instance twice may replace the
 * fields.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AsyncRemoverImpl_RemoverService_MembersInjector implements MembersInjector<AsyncRemoverImpl.RemoverService> {
  private final Provider<DownloadFileStore> fileStoreProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<Logger> loggerProvider;

  public AsyncRemoverImpl_RemoverService_MembersInjector(
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider,
      Provider<Logger> loggerProvider) {
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AsyncRemoverImpl.RemoverService> create(
      Provider<DownloadFileStore> fileStoreProvider,
      Provider<Downloader> downloaderProvider,
      Provider<Logger> loggerProvider) {
    return new AsyncRemoverImpl_RemoverService_MembersInjector(
        fileStoreProvider, downloaderProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AsyncRemoverImpl.RemoverService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, and a provider that throws leaves the later fields unset.
    instance.fileStore = fileStoreProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.logger = loggerProvider.get();
  }
}

/*
 * Supplies the DownloadFileStateRepo interface by passing an AndroidDownloadFileStateRepo to
 * ClientModule. It returns whatever repo the module builds from it and rejects a null result.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.AndroidDownloadFileStateRepo;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadFileStateRepoFactory implements Factory<DownloadFileStateRepo> {
  private final ClientModule module;

  /**
   * Source of the concrete repo; it is queried once per get() call and never at construction.
   */
  private final Provider<AndroidDownloadFileStateRepo> fileStoreProvider;

  public ClientModule_ProvidesDownloadFileStateRepoFactory(ClientModule module,
      Provider<AndroidDownloadFileStateRepo> fileStoreProvider) {
    this.module = module;
    this.fileStoreProvider = fileStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor, so wiring code can build the factory without
   * calling new.
   */
  public static ClientModule_ProvidesDownloadFileStateRepoFactory create(ClientModule module,
      Provider<AndroidDownloadFileStateRepo> fileStoreProvider) {
    return new ClientModule_ProvidesDownloadFileStateRepoFactory(module, fileStoreProvider);
  }

  public static DownloadFileStateRepo providesDownloadFileStateRepo(ClientModule instance,
      AndroidDownloadFileStateRepo fileStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadFileStateRepo(fileStore));
  }

  @Override
  public DownloadFileStateRepo get() {
    // Does not cache, so repeat calls repeat both the provider lookup and the module call.
    return providesDownloadFileStateRepo(module, fileStoreProvider.get());
  }
}

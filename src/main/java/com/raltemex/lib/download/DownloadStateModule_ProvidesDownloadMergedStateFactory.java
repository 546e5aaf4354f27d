/*
 * Combines the local download store, the remote download store and the file state repository into
 * one DownloadMergedStateStore through DownloadStateModule. The three inputs are read from their
 * providers only inside get(), in the order local, remote, file state. They are then passed to
 * providesDownloadMergedState, and a null result raises NullPointerException. The inputs arrive as
 * the interface types that the ClientModule factories in this package supply.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesDownloadMergedStateFactory implements Factory<DownloadMergedStateStore> {
  private final DownloadStateModule module;

  /**
   * Each provider has a distinct type, so mixing up the constructor arguments fails to compile.
   */
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<DownloadFileStateRepo> fileStateRepoProvider;

  public DownloadStateModule_ProvidesDownloadMergedStateFactory(DownloadStateModule module,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    this.module = module;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.fileStateRepoProvider = fileStateRepoProvider;
  }

  public static DownloadStateModule_ProvidesDownloadMergedStateFactory create(
      DownloadStateModule module, Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    return new DownloadStateModule_ProvidesDownloadMergedStateFactory(module, localDownloadStoreProvider, remoteDownloadStoreProvider, fileStateRepoProvider);
  }

  public static DownloadMergedStateStore providesDownloadMergedState(DownloadStateModule instance,
      LocalDownloadStore localDownloadStore, RemoteDownloadStore remoteDownloadStore,
      DownloadFileStateRepo fileStateRepo) {
    // The module's result is null-checked, so a null store throws NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadMergedState(localDownloadStore, remoteDownloadStore, fileStateRepo));
  }

  @Override
  public DownloadMergedStateStore get() {
    // Every call gathers three fresh inputs and asks the module again; any caching happens outside
    // this factory.
    return providesDownloadMergedState(module, localDownloadStoreProvider.get(), remoteDownloadStoreProvider.get(), fileStateRepoProvider.get());
  }
}

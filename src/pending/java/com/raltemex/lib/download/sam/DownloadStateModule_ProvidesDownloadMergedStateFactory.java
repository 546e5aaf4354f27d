/*
 * Builds a DownloadMergedStateStore from the local download store, the remote download store and
 * the file state repository. Each is taken from its own Provider and handed to
 * DownloadStateModule.providesDownloadMergedState when get() is called.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesDownloadMergedStateFactory implements Factory<DownloadMergedStateStore> {
  /**
   * The module instance is kept so that get() can call its instance method. In the code of
   * DownloadStateModule, the module has no fields of its own.
   */
  private final DownloadStateModule module;
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;
  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;
  private final Provider<DownloadFileStateRepo> fileStateRepoProvider;

  public DownloadStateModule_ProvidesDownloadMergedStateFactory(DownloadStateModule module,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    // This check runs only with assertions enabled. Otherwise a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert remoteDownloadStoreProvider != null;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    assert fileStateRepoProvider != null;
    this.fileStateRepoProvider = fileStateRepoProvider;
  }

  @Override
  public DownloadMergedStateStore get() {
    // Arguments are fetched in the order local store, remote store, file state repo. A new
    // DownloadMergedStateStore is constructed on each call, because the module method always uses
    // new. A null result would throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesDownloadMergedState(
            localDownloadStoreProvider.get(), remoteDownloadStoreProvider.get(), fileStateRepoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that returns the factory typed as the Factory
   * interface.
   */
  public static Factory<DownloadMergedStateStore> create(DownloadStateModule module,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    return new DownloadStateModule_ProvidesDownloadMergedStateFactory(
        module, localDownloadStoreProvider, remoteDownloadStoreProvider, fileStateRepoProvider);
  }

  /**
   * Proxies {@link DownloadStateModule#providesDownloadMergedState(LocalDownloadStore, RemoteDownloadStore, DownloadFileStateRepo)}.
   */
  public static DownloadMergedStateStore proxyProvidesDownloadMergedState(DownloadStateModule instance,
      LocalDownloadStore localDownloadStore, RemoteDownloadStore remoteDownloadStore,
      DownloadFileStateRepo fileStateRepo) {
    // All parameters here already have their real types, so no casts are needed. The store is
    // returned without the non-null check that get() uses.
    return instance.providesDownloadMergedState(localDownloadStore, remoteDownloadStore, fileStateRepo);
  }
}

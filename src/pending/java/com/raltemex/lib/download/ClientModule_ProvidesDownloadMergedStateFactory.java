/*
 * Dagger factory that supplies a DownloadMergedStateStore by taking a local store, a remote store
 * and a file state repo from their providers and passing them to
 * ClientModule.providesDownloadMergedState. create wraps the module and providers without
 * resolving anything. get runs the module method and rejects a null result. The static proxy calls
 * the module with values the caller already holds. Each get() call queries all three providers
 * again, and the factory itself keeps no result between calls.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadMergedStateFactory
    implements Factory<DownloadMergedStateStore> {
  private final ClientModule module;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<DownloadFileStateRepo> fileStateRepoProvider;

  public ClientModule_ProvidesDownloadMergedStateFactory(
      ClientModule module,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // is stored and surfaces as a NullPointerException on the first get().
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
    // Providers are queried in argument order: local store, remote store, then file state repo.
    // The module's result goes with the message to Preconditions.checkNotNull, and
    // Preconditions.checkNotNull's result is returned.
    return Preconditions.checkNotNull(
        module.providesDownloadMergedState(
            localDownloadStoreProvider.get(),
            remoteDownloadStoreProvider.get(),
            fileStateRepoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, so no provider or module method is touched until get() is
   * called on the returned factory.
   */
  public static Factory<DownloadMergedStateStore> create(
      ClientModule module,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadFileStateRepo> fileStateRepoProvider) {
    return new ClientModule_ProvidesDownloadMergedStateFactory(
        module, localDownloadStoreProvider, remoteDownloadStoreProvider, fileStateRepoProvider);
  }

  /**
   * Calls the module method directly with ready values. Unlike get(), the result does not pass
   * through Preconditions.checkNotNull.
   */
  public static DownloadMergedStateStore proxyProvidesDownloadMergedState(
      ClientModule instance,
      LocalDownloadStore localDownloadStore,
      RemoteDownloadStore remoteDownloadStore,
      DownloadFileStateRepo fileStateRepo) {
    return instance.providesDownloadMergedState(
        localDownloadStore, remoteDownloadStore, fileStateRepo);
  }
}

/*
 * Dependency-injection factory that produces a Downloader by passing a NativeDownloader from its
 * provider into ClientModule.providesAndroidDownloader. get resolves the provider on every call,
 * so whether instances are reused depends on that provider and on the module method. A static
 * proxy lets callers call the module method directly, with no factory instance.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.NativeDownloader;

import javax.inject.Provider;

public final class ClientModule_ProvidesAndroidDownloaderFactory implements Factory<Downloader> {
  private final ClientModule module;
  private final Provider<NativeDownloader> downloaderProvider;

  public ClientModule_ProvidesAndroidDownloaderFactory(ClientModule module, Provider<NativeDownloader> downloaderProvider) {
    // assert statements run only when assertions are enabled; with them off, a null module or
    // provider fails later, inside get.
    assert module != null;
    this.module = module;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Downloader get() {
    // A null result from the module method throws NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(module.providesAndroidDownloader(downloaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Downloader> create(ClientModule module, Provider<NativeDownloader> downloaderProvider) {
    return new ClientModule_ProvidesAndroidDownloaderFactory(module, downloaderProvider);
  }

  /** Proxies {@link ClientModule#providesAndroidDownloader} */
  public static Downloader proxyProvidesAndroidDownloader(ClientModule instance, NativeDownloader downloader) {
    // Unlike get, this returns whatever the module method produces, null included.
    return instance.providesAndroidDownloader(downloader);
  }
}

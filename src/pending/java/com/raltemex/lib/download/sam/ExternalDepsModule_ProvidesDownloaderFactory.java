/*
 * Dagger factory for the Downloader: get() asks ExternalDepsModule.providesDownloader for the
 * builder's downloader and throws NullPointerException if it is null.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.Downloader;

public final class ExternalDepsModule_ProvidesDownloaderFactory implements Factory<Downloader> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloaderFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Downloader get() {  
    return Preconditions.checkNotNull(
        module.providesDownloader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Downloader> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloaderFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloader()}. */
  public static Downloader proxyProvidesDownloader(ExternalDepsModule instance) {
    // Same lookup without the null check.
    return instance.providesDownloader();
  }
}

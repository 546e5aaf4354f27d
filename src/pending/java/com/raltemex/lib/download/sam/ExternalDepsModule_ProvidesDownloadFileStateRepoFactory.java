/*
 * Dagger factory for the DownloadFileStateRepo, returning the builder's fileStateRepo through
 * ExternalDepsModule.providesDownloadFileStateRepo on each get().
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;

public final class ExternalDepsModule_ProvidesDownloadFileStateRepoFactory implements Factory<DownloadFileStateRepo> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadFileStateRepoFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadFileStateRepo get() {  
    // Each call reads the field again, so the instance returned follows the builder's current
    // value; null triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDownloadFileStateRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadFileStateRepo> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadFileStateRepoFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadFileStateRepo()}. */
  public static DownloadFileStateRepo proxyProvidesDownloadFileStateRepo(ExternalDepsModule instance) {
    return instance.providesDownloadFileStateRepo();
  }
}

/*
 * Dagger factory for the DownloadDirFactory: get() returns the module's
 * providesDownloadDirFactory(), which is the builder's downloadDirFactory field, and turns a null
 * into a NullPointerException.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

public final class ExternalDepsModule_ProvidesDownloadDirFactoryFactory implements Factory<DownloadDirFactory> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadDirFactoryFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadDirFactory get() {  
    return Preconditions.checkNotNull(
        module.providesDownloadDirFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadDirFactory> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadDirFactoryFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadDirFactory()}. */
  public static DownloadDirFactory proxyProvidesDownloadDirFactory(ExternalDepsModule instance) {
    // Unlike get(), this proxy passes a null from the module straight through to the caller.
    return instance.providesDownloadDirFactory();
  }
}

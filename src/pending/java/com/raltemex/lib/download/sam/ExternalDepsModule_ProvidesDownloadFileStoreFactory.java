/*
 * Dagger factory for the DownloadFileStore: get() returns
 * ExternalDepsModule.providesDownloadFileStore(), which is the builder's downloadFileStore, and
 * rejects null with a NullPointerException.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadFileStore;

public final class ExternalDepsModule_ProvidesDownloadFileStoreFactory implements Factory<DownloadFileStore> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadFileStoreFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadFileStore get() {  
    return Preconditions.checkNotNull(
        module.providesDownloadFileStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadFileStore> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadFileStoreFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadFileStore()}. */
  public static DownloadFileStore proxyProvidesDownloadFileStore(ExternalDepsModule instance) {
    // Bypasses that null check and returns the module's result as it is.
    return instance.providesDownloadFileStore();
  }
}

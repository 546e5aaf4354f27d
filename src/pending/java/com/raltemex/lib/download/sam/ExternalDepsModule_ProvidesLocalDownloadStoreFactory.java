/*
 * Dagger factory for the LocalDownloadStore: each get() reads the builder's localDownloadStore
 * through ExternalDepsModule.providesLocalDownloadStore.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

public final class ExternalDepsModule_ProvidesLocalDownloadStoreFactory implements Factory<LocalDownloadStore> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesLocalDownloadStoreFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public LocalDownloadStore get() {  
    // A null store throws NullPointerException here, while the static proxy returns it unchecked.
    return Preconditions.checkNotNull(
        module.providesLocalDownloadStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDownloadStore> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesLocalDownloadStoreFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesLocalDownloadStore()}. */
  public static LocalDownloadStore proxyProvidesLocalDownloadStore(ExternalDepsModule instance) {
    return instance.providesLocalDownloadStore();
  }
}

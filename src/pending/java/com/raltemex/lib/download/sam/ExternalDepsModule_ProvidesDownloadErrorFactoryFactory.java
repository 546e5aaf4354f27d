/*
 * Dagger factory for DownloadErrorFactory whose get() calls
 * ExternalDepsModule.providesDownloadErrorFactory, so each call yields a new
 * LoggingDownloadErrorFactory around a new DownloadErrorFactoryImpl.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalDepsModule_ProvidesDownloadErrorFactoryFactory implements Factory<DownloadErrorFactory> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDownloadErrorFactoryFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DownloadErrorFactory get() {  
    // The module returns a freshly constructed object, so on that path this check does not throw.
    return Preconditions.checkNotNull(
        module.providesDownloadErrorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadErrorFactory> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDownloadErrorFactoryFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDownloadErrorFactory()}. */
  public static DownloadErrorFactory proxyProvidesDownloadErrorFactory(ExternalDepsModule instance) {
    return instance.providesDownloadErrorFactory();
  }
}

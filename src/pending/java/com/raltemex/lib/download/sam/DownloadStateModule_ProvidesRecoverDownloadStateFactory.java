/*
 * Dagger factory that builds a DownloadStateResolver by passing a DownloadStateFactory, a
 * DownloadMergedStateStore and a Logger, each taken from its provider, to
 * DownloadStateModule.providesRecoverDownloadState. Nothing is cached, so every get() asks all
 * three providers again and calls the module method once more. The constructor and create() only
 * store references.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesRecoverDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> factoryProvider;

  private final Provider<DownloadMergedStateStore> storeProvider;

  private final Provider<Logger> loggerProvider;

  public DownloadStateModule_ProvidesRecoverDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> factoryProvider, Provider<DownloadMergedStateStore> storeProvider,
      Provider<Logger> loggerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override 
  public DownloadStateResolver get() {  
    // A null result from the module becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(
        module.providesRecoverDownloadState(factoryProvider.get(), storeProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadStateResolver> create(DownloadStateModule module, Provider<DownloadStateFactory> factoryProvider, Provider<DownloadMergedStateStore> storeProvider, Provider<Logger> loggerProvider) {
    return new DownloadStateModule_ProvidesRecoverDownloadStateFactory(module, factoryProvider, storeProvider, loggerProvider);
  }

  /** Proxies {@link DownloadStateModule#providesRecoverDownloadState(DownloadStateFactory,DownloadMergedStateStore,Logger)}. */
  public static DownloadStateResolver proxyProvidesRecoverDownloadState(DownloadStateModule instance, Object downloadStateFactory, DownloadMergedStateStore downloadStateStore, Logger logger) {
    // The factory argument is typed Object and cast here, so a value that is not a
    // DownloadStateFactory throws ClassCastException.
    return instance.providesRecoverDownloadState((DownloadStateFactory) downloadStateFactory, downloadStateStore, logger);
  }
}

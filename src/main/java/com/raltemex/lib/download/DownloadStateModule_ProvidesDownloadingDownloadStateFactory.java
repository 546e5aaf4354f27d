/*
 * Builds the DownloadStateResolver for the downloading state as a Dagger Factory by calling
 * DownloadStateModule.providesDownloadingDownloadState. The module and three Providers are stored
 * when the factory is constructed. Each get() call then resolves all three dependencies again and
 * calls the module method again, and this class caches nothing.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesDownloadingDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> stateFactoryProvider;

  private final Provider<DownloadMergedStateStore> stateStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadStateModule_ProvidesDownloadingDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadStateModule_ProvidesDownloadingDownloadStateFactory create(
      DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<AppLogger> loggerProvider) {
    return new DownloadStateModule_ProvidesDownloadingDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Calls the module method with dependencies the caller has already resolved, without going
   * through the Providers. get() also goes through this method, so both paths share the same null
   * check.
   */
  public static DownloadStateResolver providesDownloadingDownloadState(DownloadStateModule instance,
      DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, AppLogger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns a null resolver.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadingDownloadState(stateFactory, stateStore, logger));
  }

  @Override
  public DownloadStateResolver get() {
    // Java evaluates arguments left to right, so the Providers are queried in the order
    // stateFactory, stateStore, logger.
    return providesDownloadingDownloadState(module, stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get());
  }
}

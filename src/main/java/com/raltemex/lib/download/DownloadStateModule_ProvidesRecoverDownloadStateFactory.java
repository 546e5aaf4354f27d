/*
 * Builds the DownloadStateResolver for the recover state by calling
 * DownloadStateModule.providesRecoverDownloadState. The wiring matches the other three state
 * factories: the module and three Providers are set once, and get() resolves the dependencies on
 * each call before invoking the module method. No instance is kept between calls.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesRecoverDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> stateFactoryProvider;

  private final Provider<DownloadMergedStateStore> stateStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadStateModule_ProvidesRecoverDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadStateModule_ProvidesRecoverDownloadStateFactory create(
      DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<AppLogger> loggerProvider) {
    return new DownloadStateModule_ProvidesRecoverDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Calls the module method directly with dependencies that are already resolved. get() goes
   * through here as well, so both routes apply the same null check.
   */
  public static DownloadStateResolver providesRecoverDownloadState(DownloadStateModule instance,
      DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, AppLogger logger) {
    // A null from the module method triggers a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesRecoverDownloadState(stateFactory, stateStore, logger));
  }

  @Override
  public DownloadStateResolver get() {
    // Dependencies are resolved in parameter order each time: stateFactory, stateStore, logger.
    return providesRecoverDownloadState(module, stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get());
  }
}

/*
 * Builds the DownloadStateResolver for the playing state by calling
 * DownloadStateModule.providesPlayingDownloadState. The module and three Providers are stored at
 * construction and never replaced. Each get() resolves a DownloadStateFactory, a
 * DownloadMergedStateStore and an AppLogger, then passes them to the module method, so every call
 * produces a new result.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesPlayingDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> stateFactoryProvider;

  private final Provider<DownloadMergedStateStore> stateStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadStateModule_ProvidesPlayingDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadStateModule_ProvidesPlayingDownloadStateFactory create(
      DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<AppLogger> loggerProvider) {
    return new DownloadStateModule_ProvidesPlayingDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Static route to the module method for callers with resolved dependencies; get() also uses it.
   */
  public static DownloadStateResolver providesPlayingDownloadState(DownloadStateModule instance,
      DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, AppLogger logger) {
    // A null return from providesPlayingDownloadState becomes a NullPointerException here instead
    // of a null resolver reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayingDownloadState(stateFactory, stateStore, logger));
  }

  @Override
  public DownloadStateResolver get() {
    // The three Providers are queried fresh on every call, left to right in parameter order.
    return providesPlayingDownloadState(module, stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get());
  }
}

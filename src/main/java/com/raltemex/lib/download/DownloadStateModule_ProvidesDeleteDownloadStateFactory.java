/*
 * Supplies the deletion DownloadStateResolver by passing a DownloadStateFactory, the
 * DownloadMergedStateStore and an AppLogger to DownloadStateModule's providesDeleteDownloadState.
 * The three dependencies are fetched only when get() runs, in the order state factory, store,
 * logger. The module's result is rejected if null. Its type is the same DownloadStateResolver type
 * that the all-states factory collects.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesDeleteDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> stateFactoryProvider;

  /**
   * Merged store, of the same type that DownloadStateModule_ProvidesDownloadMergedStateFactory
   * supplies.
   */
  private final Provider<DownloadMergedStateStore> stateStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadStateModule_ProvidesDeleteDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadStateModule_ProvidesDeleteDownloadStateFactory create(
      DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    return new DownloadStateModule_ProvidesDeleteDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  public static DownloadStateResolver providesDeleteDownloadState(DownloadStateModule instance,
      DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, AppLogger logger) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteDownloadState(stateFactory, stateStore, logger));
  }

  @Override
  public DownloadStateResolver get() {
    // Each call pulls fresh values from all three providers and asks the module for a new
    // resolver; nothing is stored.
    return providesDeleteDownloadState(module, stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get());
  }
}

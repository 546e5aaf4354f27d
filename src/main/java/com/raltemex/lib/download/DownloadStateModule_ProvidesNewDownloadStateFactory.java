/*
 * Builds the DownloadStateResolver for the new-download state by calling
 * DownloadStateModule.providesNewDownloadState. It takes the same three inputs as the other
 * DownloadStateModule factories and differs only in which module method it calls. The module and
 * Providers are fixed at construction. Each get() resolves the dependencies again and makes a new
 * call.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesNewDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;

  private final Provider<DownloadStateFactory> stateFactoryProvider;

  private final Provider<DownloadMergedStateStore> stateStoreProvider;

  private final Provider<AppLogger> loggerProvider;

  public DownloadStateModule_ProvidesNewDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider, Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.stateFactoryProvider = stateFactoryProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DownloadStateModule_ProvidesNewDownloadStateFactory create(
      DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<AppLogger> loggerProvider) {
    return new DownloadStateModule_ProvidesNewDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the resolver directly. get()
   * reaches the module method through this same path.
   */
  public static DownloadStateResolver providesNewDownloadState(DownloadStateModule instance,
      DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, AppLogger logger) {
    // If the module method returns null, the call fails here with a NullPointerException and no
    // null resolver is passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesNewDownloadState(stateFactory, stateStore, logger));
  }

  @Override
  public DownloadStateResolver get() {
    // Each Provider is asked once per call, in parameter order: state factory, merged state store,
    // logger.
    return providesNewDownloadState(module, stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get());
  }
}

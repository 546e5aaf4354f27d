/*
 * Provides the playing-state DownloadStateResolver. get() pulls a DownloadStateFactory, the merged
 * store and a Logger from their providers and passes them to
 * DownloadStateModule.providesPlayingDownloadState, which wraps stateFactory.forPlaying() in a
 * MergedStateToEvent.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesPlayingDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;
  private final Provider<DownloadStateFactory> stateFactoryProvider;
  private final Provider<DownloadMergedStateStore> stateStoreProvider;
  private final Provider<Logger> loggerProvider;

  public DownloadStateModule_ProvidesPlayingDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<Logger> loggerProvider) {
    // These asserts are active only with assertions enabled. Otherwise null providers are accepted
    // and fail when get() first calls them.
    assert module != null;
    this.module = module;
    assert stateFactoryProvider != null;
    this.stateFactoryProvider = stateFactoryProvider;
    assert stateStoreProvider != null;
    this.stateStoreProvider = stateStoreProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadStateResolver get() {
    // All three providers are called again on each get(), and the module constructs a new handler
    // and resolver every time. A null result is rejected with NullPointerException and the message
    // below.
    return Preconditions.checkNotNull(
        module.providesPlayingDownloadState(
            stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadStateResolver> create(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadStateModule_ProvidesPlayingDownloadStateFactory(
        module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Proxies {@link DownloadStateModule#providesPlayingDownloadState(DownloadStateFactory, DownloadMergedStateStore, Logger)}.
   */
  public static DownloadStateResolver proxyProvidesPlayingDownloadState(DownloadStateModule instance,
      Object stateFactory, DownloadMergedStateStore stateStore, Logger logger) {
    // The Object stateFactory is cast to DownloadStateFactory and fails with ClassCastException on
    // any other type. Unlike get(), the result is returned without a null check.
    return instance.providesPlayingDownloadState((DownloadStateFactory) stateFactory, stateStore, logger);
  }
}

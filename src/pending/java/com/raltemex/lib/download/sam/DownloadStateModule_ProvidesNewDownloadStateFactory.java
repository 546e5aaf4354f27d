/*
 * Provides the new-candidate DownloadStateResolver. In get(), stateFactory, the merged store and
 * the logger are pulled from providers and passed to DownloadStateModule.providesNewDownloadState,
 * which wraps stateFactory.forNewCandidate() in a MergedStateToEvent.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesNewDownloadStateFactory implements Factory<DownloadStateResolver> {
  private final DownloadStateModule module;
  private final Provider<DownloadStateFactory> stateFactoryProvider;
  private final Provider<DownloadMergedStateStore> stateStoreProvider;
  private final Provider<Logger> loggerProvider;

  public DownloadStateModule_ProvidesNewDownloadStateFactory(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<Logger> loggerProvider) {
    // These null checks only run when assertions are enabled. A null provider otherwise surfaces
    // as a NullPointerException inside get().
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
    // The module method always creates a new MergedStateToEvent and a new resolver. Every get()
    // therefore yields a distinct instance unless this factory sits behind a caching provider. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesNewDownloadState(
            stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadStateResolver> create(DownloadStateModule module,
      Provider<DownloadStateFactory> stateFactoryProvider,
      Provider<DownloadMergedStateStore> stateStoreProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadStateModule_ProvidesNewDownloadStateFactory(
        module, stateFactoryProvider, stateStoreProvider, loggerProvider);
  }

  /**
   * Proxies {@link DownloadStateModule#providesNewDownloadState(DownloadStateFactory, DownloadMergedStateStore, Logger)}.
   */
  public static DownloadStateResolver proxyProvidesNewDownloadState(DownloadStateModule instance,
      Object stateFactory, DownloadMergedStateStore stateStore, Logger logger) {
    // stateFactory is cast from Object, so any other type throws ClassCastException. No null check
    // is applied to the returned resolver.
    return instance.providesNewDownloadState((DownloadStateFactory) stateFactory, stateStore, logger);
  }
}

/*
 * Supplies the DownloadStateResolver returned by
 * DownloadStateModule.providesProgressDownloadState. The constructor keeps the module together
 * with providers for a DownloadStateFactory, a DownloadMergedStateStore and a Logger. Each get()
 * pulls one value from each provider and passes them to the module method, which builds the
 * resolver. A null result is rejected. The resolver it supplies is a type that the
 * SyncDownloadSuccessModel and ExpireLocalDownloadModel factories here take as a dependency.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadStateModule_ProvidesProgressDownloadStateFactory implements Factory<DownloadStateResolver> {
    private final DownloadStateModule module;
    private final Provider<DownloadStateFactory> stateFactoryProvider;
    private final Provider<DownloadMergedStateStore> stateStoreProvider;
    private final Provider<Logger> loggerProvider;

    public DownloadStateModule_ProvidesProgressDownloadStateFactory(DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider, Provider<DownloadMergedStateStore> stateStoreProvider, Provider<Logger> loggerProvider) {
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
        // The three dependencies are fetched in parameter order on every call. Reuse of a resolver
        // across calls depends only on the scoping of the providers and the module method.
        return Preconditions.checkNotNull(module.providesProgressDownloadState(stateFactoryProvider.get(), stateStoreProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadStateResolver> create(DownloadStateModule module, Provider<DownloadStateFactory> stateFactoryProvider, Provider<DownloadMergedStateStore> stateStoreProvider, Provider<Logger> loggerProvider) {
        return new DownloadStateModule_ProvidesProgressDownloadStateFactory(module, stateFactoryProvider, stateStoreProvider, loggerProvider);
    }
}

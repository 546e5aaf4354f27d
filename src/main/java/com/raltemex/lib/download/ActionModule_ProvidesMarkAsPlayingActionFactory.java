/*
 * Supplies the ParametrizedAction that ActionModule.providesMarkAsPlayingAction builds from a
 * LocalDownloadStore and a DownloadStateResolver. get() resolves both providers and the static
 * helper forwards them with the stored module, rejecting a null result through
 * checkNotNullFromProvides. The process-downloading, recover-deleting and recover-download
 * factories take the same two dependency types; only the module method called differs.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesMarkAsPlayingActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    public ActionModule_ProvidesMarkAsPlayingActionFactory(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        this.module = module;
        this.downloadStoreProvider = downloadStoreProvider;
        this.downloadStateProvider = downloadStateProvider;
    }

    public static ActionModule_ProvidesMarkAsPlayingActionFactory create(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvidesMarkAsPlayingActionFactory(module, downloadStoreProvider, downloadStateProvider);
    }

    /**
     * Argument order follows the module method: store first, then resolver.
     */
    public static ParametrizedAction providesMarkAsPlayingAction(ActionModule instance, LocalDownloadStore downloadStore, DownloadStateResolver downloadState) {
        return Preconditions.checkNotNullFromProvides(instance.providesMarkAsPlayingAction(downloadStore, downloadState));
    }

    @Override
    public ParametrizedAction get() {
        // Both providers are resolved anew on every call; nothing is cached.
        return providesMarkAsPlayingAction(module, downloadStoreProvider.get(), downloadStateProvider.get());
    }
}

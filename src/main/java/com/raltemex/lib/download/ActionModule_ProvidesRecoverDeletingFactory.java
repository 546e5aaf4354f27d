/*
 * Supplies the ParametrizedAction that ActionModule.providesRecoverDeleting builds from a
 * LocalDownloadStore and a DownloadStateResolver. get() resolves both providers and passes them,
 * with the stored module, through the static helper. The helper rejects a null result with a
 * NullPointerException via checkNotNullFromProvides.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesRecoverDeletingFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    public ActionModule_ProvidesRecoverDeletingFactory(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        this.module = module;
        this.downloadStoreProvider = downloadStoreProvider;
        this.downloadStateProvider = downloadStateProvider;
    }

    public static ActionModule_ProvidesRecoverDeletingFactory create(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvidesRecoverDeletingFactory(module, downloadStoreProvider, downloadStateProvider);
    }

    /**
     * Static path for callers holding both dependencies already; the module gets the store first,
     * then the resolver.
     */
    public static ParametrizedAction providesRecoverDeleting(ActionModule instance, LocalDownloadStore downloadStore, DownloadStateResolver downloadState) {
        return Preconditions.checkNotNullFromProvides(instance.providesRecoverDeleting(downloadStore, downloadState));
    }

    @Override
    public ParametrizedAction get() {
        // Each call resolves fresh dependencies and calls the module again; the class holds no
        // action between calls.
        return providesRecoverDeleting(module, downloadStoreProvider.get(), downloadStateProvider.get());
    }
}

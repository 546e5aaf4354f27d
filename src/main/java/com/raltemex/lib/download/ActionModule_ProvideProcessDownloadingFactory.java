/*
 * Supplies a ParametrizedAction built by ActionModule.provideProcessDownloading from a
 * LocalDownloadStore and a DownloadStateResolver. get() resolves both providers and passes them,
 * with the stored module, to the static helper. The helper rejects a null return with a
 * NullPointerException through dagger's Preconditions.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvideProcessDownloadingFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    public ActionModule_ProvideProcessDownloadingFactory(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        this.module = module;
        this.downloadStoreProvider = downloadStoreProvider;
        this.downloadStateProvider = downloadStateProvider;
    }

    public static ActionModule_ProvideProcessDownloadingFactory create(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvideProcessDownloadingFactory(module, downloadStoreProvider, downloadStateProvider);
    }

    /**
     * Static entry that lets callers with ready dependencies build the action without wrapping
     * them in providers.
     */
    public static ParametrizedAction provideProcessDownloading(ActionModule instance, LocalDownloadStore downloadStore, DownloadStateResolver downloadState) {
        return Preconditions.checkNotNullFromProvides(instance.provideProcessDownloading(downloadStore, downloadState));
    }

    @Override
    public ParametrizedAction get() {
        // Nothing is cached here, so each call resolves the store and resolver again and asks the
        // module for a new action.
        return provideProcessDownloading(module, downloadStoreProvider.get(), downloadStateProvider.get());
    }
}

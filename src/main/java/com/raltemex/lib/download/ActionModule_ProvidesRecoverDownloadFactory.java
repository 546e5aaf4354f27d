/*
 * Supplies the ParametrizedAction that ActionModule.providesRecoverDownload builds from a
 * LocalDownloadStore and a DownloadStateResolver. Construction fixes the module and two providers,
 * and get() resolves the providers. The static helper then calls the module, turning a null result
 * into a NullPointerException through checkNotNullFromProvides.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesRecoverDownloadFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    public ActionModule_ProvidesRecoverDownloadFactory(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        this.module = module;
        this.downloadStoreProvider = downloadStoreProvider;
        this.downloadStateProvider = downloadStateProvider;
    }

    public static ActionModule_ProvidesRecoverDownloadFactory create(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvidesRecoverDownloadFactory(module, downloadStoreProvider, downloadStateProvider);
    }

    /**
     * Usable directly with already-resolved dependencies; the null check still applies.
     */
    public static ParametrizedAction providesRecoverDownload(ActionModule instance, LocalDownloadStore downloadStore, DownloadStateResolver downloadState) {
        return Preconditions.checkNotNullFromProvides(instance.providesRecoverDownload(downloadStore, downloadState));
    }

    @Override
    public ParametrizedAction get() {
        // Neither dependency nor result is cached, so each call reaches the module with whatever
        // the providers return.
        return providesRecoverDownload(module, downloadStoreProvider.get(), downloadStateProvider.get());
    }
}

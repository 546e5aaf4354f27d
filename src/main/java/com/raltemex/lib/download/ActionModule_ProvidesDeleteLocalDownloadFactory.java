/*
 * Supplies the ParametrizedAction that ActionModule.providesDeleteLocalDownload builds from a
 * LocalDownloadStore and a MarkAsDeletingModel. get() resolves both providers and passes them,
 * with the stored module, to the static helper. The helper throws a NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.MarkAsDeletingModel;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesDeleteLocalDownloadFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> storeProvider;
    private final Provider<MarkAsDeletingModel> markAsDeletingProvider;

    public ActionModule_ProvidesDeleteLocalDownloadFactory(ActionModule module, Provider<LocalDownloadStore> storeProvider, Provider<MarkAsDeletingModel> markAsDeletingProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.markAsDeletingProvider = markAsDeletingProvider;
    }

    public static ActionModule_ProvidesDeleteLocalDownloadFactory create(ActionModule module, Provider<LocalDownloadStore> storeProvider, Provider<MarkAsDeletingModel> markAsDeletingProvider) {
        return new ActionModule_ProvidesDeleteLocalDownloadFactory(module, storeProvider, markAsDeletingProvider);
    }

    /**
     * Usable directly when store and model are already resolved; the argument order matches the
     * module method, store first.
     */
    public static ParametrizedAction providesDeleteLocalDownload(ActionModule instance, LocalDownloadStore store, MarkAsDeletingModel markAsDeletingModel) {
        return Preconditions.checkNotNullFromProvides(instance.providesDeleteLocalDownload(store, markAsDeletingModel));
    }

    @Override
    public ParametrizedAction get() {
        // No caching: both providers are asked again on every call.
        return providesDeleteLocalDownload(module, storeProvider.get(), markAsDeletingProvider.get());
    }
}

/*
 * Supplies the ParametrizedAction built by ActionModule.providesTerminateErrorAction. get() takes
 * a LocalDownloadStore and a MarkAsHandledModel.Terminate from the stored providers, passes both
 * to the module method and rejects a null result. create builds the factory from the module and
 * the two providers.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesTerminateErrorActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<MarkAsHandledModel.Terminate> modelProvider;

    public ActionModule_ProvidesTerminateErrorActionFactory(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<MarkAsHandledModel.Terminate> modelProvider) {
        assert module != null;
        this.module = module;
        assert downloadStoreProvider != null;
        this.downloadStoreProvider = downloadStoreProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ParametrizedAction get() {
        // The store is fetched before the Terminate model. If the module method returns null,
        // Preconditions.checkNotNull throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.providesTerminateErrorAction(downloadStoreProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ParametrizedAction> create(ActionModule module, Provider<LocalDownloadStore> downloadStoreProvider, Provider<MarkAsHandledModel.Terminate> modelProvider) {
        return new ActionModule_ProvidesTerminateErrorActionFactory(module, downloadStoreProvider, modelProvider);
    }
}

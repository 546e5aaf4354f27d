/*
 * Supplies the ParametrizedAction that ActionModule.providesDeleteLocalDownloadAction builds from
 * a LocalDownloadStore, a DeleteLocalDownloadModel and a DeleteLocalDownloadContentModel. create
 * or the constructor keeps the module and three providers. get() resolves all three and forwards
 * them, in that order, through the static helper to the module. The helper wraps the module call
 * in checkNotNullFromProvides, so a null action becomes a NullPointerException at injection time
 * rather than later.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DeleteLocalDownloadContentModel;
import com.raltemex.lib.download.sam.DeleteLocalDownloadModel;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesDeleteLocalDownloadActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<LocalDownloadStore> storeProvider;
    /**
     * The two model providers have distinct types, so the compiler catches a swap when both are
     * passed on; the module receives the plain model before the content model.
     */
    private final Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider;
    private final Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider;

    public ActionModule_ProvidesDeleteLocalDownloadActionFactory(ActionModule module, Provider<LocalDownloadStore> storeProvider, Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider, Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.deleteLocalDownloadModelProvider = deleteLocalDownloadModelProvider;
        this.deleteLocalDownloadContentModelProvider = deleteLocalDownloadContentModelProvider;
    }

    public static ActionModule_ProvidesDeleteLocalDownloadActionFactory create(ActionModule module, Provider<LocalDownloadStore> storeProvider, Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider, Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider) {
        return new ActionModule_ProvidesDeleteLocalDownloadActionFactory(module, storeProvider, deleteLocalDownloadModelProvider, deleteLocalDownloadContentModelProvider);
    }

    public static ParametrizedAction providesDeleteLocalDownloadAction(ActionModule instance, LocalDownloadStore store, DeleteLocalDownloadModel deleteLocalDownloadModel, DeleteLocalDownloadContentModel deleteLocalDownloadContentModel) {
        return Preconditions.checkNotNullFromProvides(instance.providesDeleteLocalDownloadAction(store, deleteLocalDownloadModel, deleteLocalDownloadContentModel));
    }

    @Override
    public ParametrizedAction get() {
        // Each call resolves fresh dependencies and returns whatever the module produces; no
        // action is held between calls.
        return providesDeleteLocalDownloadAction(module, storeProvider.get(), deleteLocalDownloadModelProvider.get(), deleteLocalDownloadContentModelProvider.get());
    }
}

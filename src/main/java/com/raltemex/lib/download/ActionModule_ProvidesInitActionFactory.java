/*
 * Supplies the ParametrizedAction that ActionModule.providesInitAction builds from a
 * SyncDownloadActionFactory, a LocalDownloadStore and an EventRequestFactory. The module and three
 * providers are fixed at construction. get() resolves the providers in that order and passes the
 * results through the static helper to the module. The helper applies checkNotNullFromProvides, so
 * a null action from the module surfaces as a NullPointerException here.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.EventRequestFactory;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.SyncDownloadActionFactory;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesInitActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;
    private final Provider<LocalDownloadStore> localDownloadStoreProvider;
    private final Provider<EventRequestFactory> requestFactoryProvider;

    public ActionModule_ProvidesInitActionFactory(ActionModule module, Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<EventRequestFactory> requestFactoryProvider) {
        this.module = module;
        this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
        this.localDownloadStoreProvider = localDownloadStoreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    public static ActionModule_ProvidesInitActionFactory create(ActionModule module, Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<EventRequestFactory> requestFactoryProvider) {
        return new ActionModule_ProvidesInitActionFactory(module, syncDownloadActionFactoryProvider, localDownloadStoreProvider, requestFactoryProvider);
    }

    /**
     * Parameter names differ from the field names (factory for the sync action factory,
     * requestFactory for the event request factory), but the order is the same as in get().
     */
    public static ParametrizedAction providesInitAction(ActionModule instance, SyncDownloadActionFactory factory, LocalDownloadStore localDownloadStore, EventRequestFactory requestFactory) {
        return Preconditions.checkNotNullFromProvides(instance.providesInitAction(factory, localDownloadStore, requestFactory));
    }

    @Override
    public ParametrizedAction get() {
        // No caching: every call resolves a new dependency set and asks the module again.
        return providesInitAction(module, syncDownloadActionFactoryProvider.get(), localDownloadStoreProvider.get(), requestFactoryProvider.get());
    }
}

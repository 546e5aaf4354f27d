/*
 * Supplies the RemoteDownloadStore by asking the module's providesRemoteDownloadStore on each
 * call. No instance is held here, so whether the same store comes back each time depends entirely
 * on the module.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.RemoteDownloadStore;

public final class ExternalDepsModule_ProvidesRemoteDownloadStoreFactory implements Factory<RemoteDownloadStore> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesRemoteDownloadStoreFactory(ExternalDepsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RemoteDownloadStore get() {
        // A null store from the module becomes a NullPointerException at this point, so consumers
        // can rely on receiving a non-null store from get().
        return Preconditions.checkNotNull(this.module.providesRemoteDownloadStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RemoteDownloadStore> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesRemoteDownloadStoreFactory(module);
    }

    /**
     * Bypasses the Preconditions.checkNotNull wrapper that get() applies.
     */
    public static RemoteDownloadStore proxyProvidesRemoteDownloadStore(ExternalDepsModule module) {
        return module.providesRemoteDownloadStore();
    }
}

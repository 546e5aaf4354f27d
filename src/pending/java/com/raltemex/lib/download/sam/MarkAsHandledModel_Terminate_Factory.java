/*
 * Builds MarkAsHandledModel.Terminate objects. Each get() takes a LocalDownloadStore from the
 * provider, constructs the model with it and applies the members injector. Unlike the NonTerminate
 * factory, no state resolver is involved.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.raltemex.lib.download.store.LocalDownloadStore;

public final class MarkAsHandledModel_Terminate_Factory implements Factory<MarkAsHandledModel.Terminate> {
    /**
     * Applied to each freshly built Terminate instance once its constructor has stored the
     * download store.
     */
    private final MembersInjector<MarkAsHandledModel.Terminate> terminateMembersInjector;
    private final Provider<LocalDownloadStore> downloadStoreProvider;

    /**
     * Both arguments must be non-null. This is checked with assert, so the check depends on
     * assertions being enabled.
     */
    public MarkAsHandledModel_Terminate_Factory(MembersInjector<MarkAsHandledModel.Terminate> terminateMembersInjector, Provider<LocalDownloadStore> downloadStoreProvider) {
        assert terminateMembersInjector != null;
        this.terminateMembersInjector = terminateMembersInjector;
        assert downloadStoreProvider != null;
        this.downloadStoreProvider = downloadStoreProvider;
    }

    @Override
    public MarkAsHandledModel.Terminate get() {
        // Creates a fresh instance per call and passes it, with the members injector, to
        // MembersInjectors.injectMembers.
        return MembersInjectors.injectMembers(terminateMembersInjector, new MarkAsHandledModel.Terminate(downloadStoreProvider.get()));
    }

    public static Factory<MarkAsHandledModel.Terminate> create(MembersInjector<MarkAsHandledModel.Terminate> terminateMembersInjector, Provider<LocalDownloadStore> downloadStoreProvider) {
        return new MarkAsHandledModel_Terminate_Factory(terminateMembersInjector, downloadStoreProvider);
    }
}

/*
 * Builds MarkAsHandledModel.NonTerminate objects. Each get() takes a LocalDownloadStore and a
 * DownloadStateResolver from the providers, constructs the model with them and applies the members
 * injector. create builds the factory from the injector and the two providers.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.raltemex.lib.download.store.LocalDownloadStore;

public final class MarkAsHandledModel_NonTerminate_Factory implements Factory<MarkAsHandledModel.NonTerminate> {
    /**
     * Runs after construction, so members injected by it can rely on the store and resolver
     * already being set.
     */
    private final MembersInjector<MarkAsHandledModel.NonTerminate> nonTerminateMembersInjector;
    private final Provider<LocalDownloadStore> downloadStoreProvider;
    private final Provider<DownloadStateResolver> stateProvider;

    /**
     * The argument order, injector then store then resolver, is the same order create passes them
     * in. Swapping the two providers would not compile, because their types differ.
     */
    public MarkAsHandledModel_NonTerminate_Factory(MembersInjector<MarkAsHandledModel.NonTerminate> nonTerminateMembersInjector, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> stateProvider) {
        assert nonTerminateMembersInjector != null;
        this.nonTerminateMembersInjector = nonTerminateMembersInjector;
        assert downloadStoreProvider != null;
        this.downloadStoreProvider = downloadStoreProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
    }

    @Override
    public MarkAsHandledModel.NonTerminate get() {
        // Each call creates a new instance and hands it, with the members injector, to
        // MembersInjectors.injectMembers.
        return MembersInjectors.injectMembers(nonTerminateMembersInjector, new MarkAsHandledModel.NonTerminate(downloadStoreProvider.get(), stateProvider.get()));
    }

    public static Factory<MarkAsHandledModel.NonTerminate> create(MembersInjector<MarkAsHandledModel.NonTerminate> nonTerminateMembersInjector, Provider<LocalDownloadStore> downloadStoreProvider, Provider<DownloadStateResolver> stateProvider) {
        return new MarkAsHandledModel_NonTerminate_Factory(nonTerminateMembersInjector, downloadStoreProvider, stateProvider);
    }
}

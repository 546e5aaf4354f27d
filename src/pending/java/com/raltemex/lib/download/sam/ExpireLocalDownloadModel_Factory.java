/*
 * Builds an ExpireLocalDownloadModel with a fresh instance on every get() call. Each instance
 * receives a state resolver and a file store from the stored providers. create is the static
 * builder used in place of the constructor.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.raltemex.lib.download.store.DownloadFileStore;

/**
 * Builds ExpireLocalDownloadModel by direct construction. It then passes the model with the
 * members injector to MembersInjectors.injectMembers and returns that result.
 */
public final class ExpireLocalDownloadModel_Factory implements Factory<ExpireLocalDownloadModel> {
    /**
     * The injector is applied only after the constructor has received both dependencies. Any
     * member injection on the model therefore runs on a fully constructed object.
     */
    private final MembersInjector<ExpireLocalDownloadModel> expireLocalDownloadModelMembersInjector;
    private final Provider<DownloadStateResolver> stateProvider;
    private final Provider<DownloadFileStore> downloadFileStoreProvider;

    public ExpireLocalDownloadModel_Factory(MembersInjector<ExpireLocalDownloadModel> expireLocalDownloadModelMembersInjector, Provider<DownloadStateResolver> stateProvider, Provider<DownloadFileStore> downloadFileStoreProvider) {
        assert expireLocalDownloadModelMembersInjector != null;
        this.expireLocalDownloadModelMembersInjector = expireLocalDownloadModelMembersInjector;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert downloadFileStoreProvider != null;
        this.downloadFileStoreProvider = downloadFileStoreProvider;
    }

    @Override
    public ExpireLocalDownloadModel get() {
        // Both providers are asked again on each call. The returned object is the one handed back
        // by injectMembers.
        return MembersInjectors.injectMembers(expireLocalDownloadModelMembersInjector, new ExpireLocalDownloadModel(stateProvider.get(), downloadFileStoreProvider.get()));
    }

    public static Factory<ExpireLocalDownloadModel> create(MembersInjector<ExpireLocalDownloadModel> expireLocalDownloadModelMembersInjector, Provider<DownloadStateResolver> stateProvider, Provider<DownloadFileStore> downloadFileStoreProvider) {
        return new ExpireLocalDownloadModel_Factory(expireLocalDownloadModelMembersInjector, stateProvider, downloadFileStoreProvider);
    }
}

/*
 * Builds UserlistSynchronizer objects for Dagger. It combines the repository, the recently-watched
 * sync timestamp store, the session store, the repository API and the lean-back detector. get
 * reads the five providers and forwards their values to newInstance. The synchronizer it produces
 * is an input to the WatchlistManager, SportEventsUserlistManager and RecentlyWatchedModel
 * factories, so they depend on it.
 */
package com.raltemex.app.feature.userLists.lib;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link UserlistSynchronizer}.
 */
public final class UserListsManagerFactory implements Factory<UserlistSynchronizer> {

    public final Provider<UserListRepository> repositoryProvider;
    /**
     * Supplies the RecentlyWatchedSyncStore, whose per-user timestamps the synchronizer receives.
     */
    public final Provider<RecentlyWatchedSyncStore> syncStoreProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<RepositoryApi> apiProvider;
    /**
     * Supplies the lean-back detector, which is also an input to the paging-source factory.
     */
    public final Provider<UserLeanbackDetector> detectorProvider;

    public UserListsManagerFactory(
            Provider<UserListRepository> repositoryProvider,
            Provider<RecentlyWatchedSyncStore> syncStoreProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<RepositoryApi> apiProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.syncStoreProvider = syncStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiProvider = apiProvider;
        this.detectorProvider = detectorProvider;
    }

    public static UserListsManagerFactory create(
            Provider<UserListRepository> repositoryProvider,
            Provider<RecentlyWatchedSyncStore> syncStoreProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<RepositoryApi> apiProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        return new UserListsManagerFactory(
                repositoryProvider, syncStoreProvider, sessionStoreProvider, apiProvider, detectorProvider);
}

    /**
     * Here the sync store comes second and the session store third. This differs from the order
     * used by the other factories in this feature, so check the parameter positions when editing.
     */
    public static UserlistSynchronizer newInstance(
        UserListRepository repository,
        RecentlyWatchedSyncStore syncStore,
        UserSessionStore sessionStore,
        RepositoryApi api,
        UserLeanbackDetector detector) {
        return new UserlistSynchronizer(repository, syncStore, sessionStore, api, detector);
    }

    @Override
    public UserlistSynchronizer get() {
        // Provider values are passed in the same order as the newInstance parameters; swapping two
        // lines here would not compile only when the types differ.
        return newInstance(repositoryProvider.get(),
                syncStoreProvider.get(),
                sessionStoreProvider.get(),
                apiProvider.get(),
                detectorProvider.get());
    }
}

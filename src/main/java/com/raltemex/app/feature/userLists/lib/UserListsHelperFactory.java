/*
 * Builds RecentlyWatchedModel objects for Dagger from four providers: repository, synchronizer,
 * session store and schedulers. get pulls one value from each and forwards them to newInstance,
 * which calls the RecentlyWatchedModel constructor. Unlike the manager factories in this feature,
 * it needs neither the repository API nor the WhosWatchingService config.
 */
package com.raltemex.app.feature.userLists.lib;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link RecentlyWatchedModel}.
 */
public final class UserListsHelperFactory implements Factory<RecentlyWatchedModel> {

    public final Provider<UserListRepository> repositoryProvider;
    /**
     * Holds the UserlistSynchronizer that the model receives second.
     */
    public final Provider<UserlistSynchronizer> managerProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    /**
     * Supplies the AppSchedulers instance passed last to the model.
     */
    public final Provider<AppSchedulers> schedulersProvider;

    public UserListsHelperFactory(
            Provider<UserListRepository> repositoryProvider,
            Provider<UserlistSynchronizer> managerProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AppSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static UserListsHelperFactory create(
            Provider<UserListRepository> repositoryProvider,
            Provider<UserlistSynchronizer> managerProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new UserListsHelperFactory(
                repositoryProvider, managerProvider, sessionStoreProvider, schedulersProvider);
}

    /**
     * Creates the model straight from concrete dependencies. The order is repository,
     * synchronizer, session store, schedulers, matching the constructor.
     */
    public static RecentlyWatchedModel newInstance(
            UserListRepository repository,
            UserlistSynchronizer manager,
            UserSessionStore sessionStore,
            AppSchedulers schedulers) {
        return new RecentlyWatchedModel(repository, manager, sessionStore, schedulers);
    }

    @Override
    public RecentlyWatchedModel get() {
        // Each provider is asked once per call, in field order. A failure in an earlier provider
        // prevents the later ones from being queried.
        return newInstance(
                repositoryProvider.get(),
                managerProvider.get(),
                sessionStoreProvider.get(),
                schedulersProvider.get());
    }
}

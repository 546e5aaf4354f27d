/*
 * Builds SportEventsUserlistManager objects for Dagger. It takes the same six dependency types, in
 * the same order, as the WatchlistManager factory, so both managers can be wired from one set of
 * bindings. get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor. Every get call returns a new manager.
 */
package com.raltemex.app.feature.userLists;

import com.raltemex.app.config.WhosWatchingService;
import com.raltemex.app.feature.userLists.lib.UserListRepository;
import com.raltemex.app.feature.userLists.lib.UserlistSynchronizer;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link SportEventsUserlistManager}.
 */
public final class UserListsWorkerFactory implements Factory<SportEventsUserlistManager> {

    /**
     * Repository provider; the same UserListRepository type also feeds the WatchlistManager and
     * RecentlyWatchedModel factories.
     */
    public final Provider<UserListRepository> repositoryProvider;
    /**
     * Supplies the UserlistSynchronizer, which is passed as the second constructor argument.
     */
    public final Provider<UserlistSynchronizer> managerProvider;
    public final Provider<RepositoryApi> apiProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<AppSchedulers> schedulersProvider;
    /**
     * Supplies the WhosWatchingService configuration, passed last to the manager constructor.
     */
    public final Provider<WhosWatchingService> configProvider;

    public UserListsWorkerFactory(
            Provider<UserListRepository> repositoryProvider,
            Provider<UserlistSynchronizer> managerProvider,
            Provider<RepositoryApi> apiProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<WhosWatchingService> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.apiProvider = apiProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.schedulersProvider = schedulersProvider;
        this.configProvider = configProvider;
    }

    public static UserListsWorkerFactory create(
            Provider<UserListRepository> repositoryProvider,
            Provider<UserlistSynchronizer> managerProvider,
            Provider<RepositoryApi> apiProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<WhosWatchingService> configProvider) {
        return new UserListsWorkerFactory(
                repositoryProvider, managerProvider, apiProvider, sessionStoreProvider, schedulersProvider, configProvider);
}

    /**
     * Builds a SportEventsUserlistManager directly from concrete dependencies. The parameters
     * follow the constructor's order exactly: repository, synchronizer, API, session store,
     * schedulers, config.
     */
    public static SportEventsUserlistManager newInstance(
            UserListRepository repository,
            UserlistSynchronizer manager,
            RepositoryApi api,
            UserSessionStore sessionStore,
            AppSchedulers schedulers,
            WhosWatchingService config) {
        return new SportEventsUserlistManager(repository, manager, api, sessionStore, schedulers, config);
    }

    @Override
    public SportEventsUserlistManager get() {
        // Providers are read in field order, and an exception from any one of them stops
        // construction before the manager exists.
        return newInstance(
                repositoryProvider.get(),
                managerProvider.get(),
                apiProvider.get(),
                sessionStoreProvider.get(),
                schedulersProvider.get(),
                configProvider.get());
    }
}

/*
 * Builds WatchlistManager objects for Dagger out of six dependency providers. Callers either
 * construct the factory directly or use create, then call get. Each get asks every provider for
 * one value and passes the results to newInstance, which calls the WatchlistManager constructor.
 * The factory holds no WatchlistManager itself, so each get call constructs a fresh one; whether
 * the dependencies are shared depends only on what the providers return.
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
 * A factory that creates the {@link WatchlistManager}.
 */
public final class UserListsFactory implements Factory<WatchlistManager> {

    /**
     * Queried once per get call rather than at construction, so a provider that is not yet usable
     * only fails when a WatchlistManager is actually requested.
     */
    public final Provider<UserListRepository> repositoryProvider;
    /**
     * Holds the UserlistSynchronizer that WatchlistManager receives as its second constructor
     * argument.
     */
    public final Provider<UserlistSynchronizer> managerProvider;
    public final Provider<RepositoryApi> apiProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<AppSchedulers> schedulersProvider;
    public final Provider<WhosWatchingService> configProvider;

    public UserListsFactory(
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

    public static UserListsFactory create(
            Provider<UserListRepository> repositoryProvider,
            Provider<UserlistSynchronizer> managerProvider,
            Provider<RepositoryApi> apiProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<WhosWatchingService> configProvider) {
        return new UserListsFactory(
                repositoryProvider, managerProvider, apiProvider, sessionStoreProvider, schedulersProvider, configProvider);
}

    /**
     * Takes ready dependencies rather than providers, so a WatchlistManager can be built by hand,
     * for example in a test. The argument order must match the WatchlistManager constructor
     * exactly.
     */
    public static WatchlistManager newInstance(
            UserListRepository repository,
            UserlistSynchronizer manager,
            RepositoryApi api,
            UserSessionStore sessionStore,
            AppSchedulers schedulers,
            WhosWatchingService config) {
        return new WatchlistManager(repository, manager, api, sessionStore, schedulers, config);
    }

    @Override
    public WatchlistManager get() {
        // Providers are read in field order. If any get call throws, the calls after it are
        // skipped and no WatchlistManager is built.
        return newInstance(
                repositoryProvider.get(),
                managerProvider.get(),
                apiProvider.get(),
                sessionStoreProvider.get(),
                schedulersProvider.get(),
                configProvider.get());
    }
}

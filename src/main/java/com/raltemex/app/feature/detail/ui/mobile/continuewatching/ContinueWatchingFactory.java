/*
 * Builds ContinueWatchingLoader instances for dependency injection. It holds one Provider for each
 * of the loader's four constructor dependencies and resolves all of them on every get() call. The
 * static create() wraps a set of providers. newInstance() builds a loader directly from already
 * resolved values, so both paths construct it with the same argument order.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching;

import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContinueWatchingFactory implements Factory<ContinueWatchingLoader> {
    /**
     * Supplies the RecentlyWatchedModel that becomes the loader's first constructor argument.
     */
    public final Provider<RecentlyWatchedModel> userListsProvider;

    public final Provider<UserSessionStore> userSessionStoreProvider;

    public final Provider<AppSchedulers> appSchedulersProvider;

    public final Provider<RepositoryApi> repositoryProvider;

    public ContinueWatchingFactory(Provider<RecentlyWatchedModel> userListsProvider,
            Provider<UserSessionStore> userSessionStoreProvider,
            Provider<AppSchedulers> appSchedulersProvider,
            Provider<RepositoryApi> repositoryProvider) {
        this.userListsProvider = userListsProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContinueWatchingFactory create(Provider<RecentlyWatchedModel> userListsProvider,
            Provider<UserSessionStore> userSessionStoreProvider,
            Provider<AppSchedulers> appSchedulersProvider,
            Provider<RepositoryApi> repositoryProvider) {
        return new ContinueWatchingFactory(userListsProvider, userSessionStoreProvider, appSchedulersProvider, repositoryProvider);
    }

    @Override
    public ContinueWatchingLoader get() {
        // Calls every provider's get() on each invocation and passes the results to newInstance,
        // so each call returns a new loader. Whether the dependencies themselves are shared
        // between loaders depends on how the providers are bound.
        return newInstance(userListsProvider.get(), userSessionStoreProvider.get(), appSchedulersProvider.get(), repositoryProvider.get());
    }

    /**
     * The parameter order must match the loader's constructor: model, session store, schedulers,
     * repository.
     */
    public static ContinueWatchingLoader newInstance(RecentlyWatchedModel userLists, UserSessionStore userSessionStore, AppSchedulers appSchedulers, RepositoryApi repository) {
        return new ContinueWatchingLoader(userLists, userSessionStore, appSchedulers, repository);
    }
}

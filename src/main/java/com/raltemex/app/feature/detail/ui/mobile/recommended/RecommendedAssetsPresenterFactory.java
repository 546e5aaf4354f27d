/*
 * Creates RecommendedAssetsRepository objects for Dagger. The factory keeps three providers, and
 * each get() call asks each provider for a value and hands all three to newInstance, which runs
 * the repository constructor.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecommendedAssetsPresenterFactory implements Factory<RecommendedAssetsRepository> {
    public final Provider<RepositoryApi> apiProvider;
    public final Provider<AppSchedulers> schedulersProvider;
    public final Provider<UserSessionStore> userSessionStoreProvider;

    public RecommendedAssetsPresenterFactory(Provider<RepositoryApi> apiProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static RecommendedAssetsPresenterFactory create(Provider<RepositoryApi> apiProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        return new RecommendedAssetsPresenterFactory(apiProvider, schedulersProvider, userSessionStoreProvider);
    }

    /**
     * Lets code that already holds the three values build a repository without going through
     * providers.
     */
    public static RecommendedAssetsRepository newInstance(RepositoryApi repositoryApi, AppSchedulers appSchedulers, UserSessionStore userSessionStore) {
        return new RecommendedAssetsRepository(repositoryApi, appSchedulers, userSessionStore);
    }

    @Override
    public RecommendedAssetsRepository get() {
        // Each call asks every provider again, so whether repositories or their dependencies are
        // shared depends on how the providers are scoped, not on this factory.
        return newInstance(this.apiProvider.get(), this.schedulersProvider.get(), this.userSessionStoreProvider.get());
    }
}

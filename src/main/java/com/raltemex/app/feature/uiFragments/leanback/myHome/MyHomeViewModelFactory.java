/*
 * Builds a BlacklistUserListController for dependency injection from a RepositoryApi provider and
 * an AppSchedulers provider. get() reads both providers and passes the results to the static
 * newInstance, which calls the controller's constructor directly. create only wraps the two
 * providers in a new factory.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyHomeViewModelFactory implements Factory<BlacklistUserListController> {

    /**
     * Despite its name, this provider supplies the RepositoryApi, which becomes the controller's
     * first constructor argument.
     */
    public final Provider<RepositoryApi> viewModelProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public MyHomeViewModelFactory(Provider<RepositoryApi> viewModelProvider, Provider<AppSchedulers> schedulersProvider) {
        this.viewModelProvider = viewModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MyHomeViewModelFactory create(Provider<RepositoryApi> viewModelProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new MyHomeViewModelFactory(viewModelProvider, schedulersProvider);
    }

    public static BlacklistUserListController newInstance(RepositoryApi api, AppSchedulers schedulers) {
        return new BlacklistUserListController(api, schedulers);
    }

    @Override
    public BlacklistUserListController get() {
        // A new controller is built on every call, with the api provider read before the
        // schedulers provider.
        return newInstance(viewModelProvider.get(), schedulersProvider.get());
    }
}

/*
 * Produces ParentalControlViewModel instances for Dagger. The constructor keeps four providers: a
 * UserProfileRepository, a UserSessionStore, a MasterAccessTokenRepository and AppSchedulers. get
 * resolves each provider once and passes the values to the static newParentalControlViewModel,
 * which calls the view model constructor, so each call yields a new view model.
 */
package com.raltemex.app.feature.profile.parental.mobile;

import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalMobileViewModelFactory implements Factory<ParentalControlViewModel> {
    /**
     * Its UserProfileRepository value is passed as the view model's first argument, named
     * dataSource.
     */
    public final Provider<UserProfileRepository> dataSourceProvider;
    public final Provider<UserSessionStore> userSessionStoreProvider;
    public final Provider<MasterAccessTokenRepository> profilePasswordProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public ParentalMobileViewModelFactory(Provider<UserProfileRepository> dataSourceProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<MasterAccessTokenRepository> profilePasswordProvider, Provider<AppSchedulers> schedulersProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.profilePasswordProvider = profilePasswordProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static ParentalMobileViewModelFactory create(Provider<UserProfileRepository> dataSourceProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<MasterAccessTokenRepository> profilePasswordProvider, Provider<AppSchedulers> schedulersProvider) {
        return new ParentalMobileViewModelFactory(dataSourceProvider, userSessionStoreProvider, profilePasswordProvider, schedulersProvider);
    }

    /**
     * Passes the values straight through in constructor order: repository, session store, token
     * repository, schedulers. Nothing is validated here, so a null from a provider reaches the
     * constructor.
     */
    public static ParentalControlViewModel newParentalControlViewModel(UserProfileRepository dataSource, UserSessionStore userSessionStore, MasterAccessTokenRepository profilePassword, AppSchedulers schedulers) {
        return new ParentalControlViewModel(dataSource, userSessionStore, profilePassword, schedulers);
    }

    @Override
    public ParentalControlViewModel get() {
        // Resolves the four providers left to right, once each per call, before construction.
        return newParentalControlViewModel(this.dataSourceProvider.get(), this.userSessionStoreProvider.get(), this.profilePasswordProvider.get(), this.schedulersProvider.get());
    }
}

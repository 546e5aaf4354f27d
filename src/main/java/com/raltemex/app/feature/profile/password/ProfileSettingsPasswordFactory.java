/*
 * Builds MasterAccessTokenRepository instances for Dagger from providers of a RepositoryApi, a
 * UserSessionStore and AppSchedulers. get resolves all three and passes them to the static
 * newMasterAccessTokenRepository, which calls the repository constructor. Each get call therefore
 * constructs a new repository object.
 */
package com.raltemex.app.feature.profile.password;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingsPasswordFactory implements Factory<MasterAccessTokenRepository> {
    /**
     * Supplies the RepositoryApi that is passed as the repository's first argument, named
     * profileService.
     */
    public final Provider<RepositoryApi> profileServiceProvider;
    public final Provider<UserSessionStore> userSessionStoreProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public ProfileSettingsPasswordFactory(Provider<RepositoryApi> profileServiceProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<AppSchedulers> schedulersProvider) {
        this.profileServiceProvider = profileServiceProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static ProfileSettingsPasswordFactory create(Provider<RepositoryApi> profileServiceProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<AppSchedulers> schedulersProvider) {
        return new ProfileSettingsPasswordFactory(profileServiceProvider, userSessionStoreProvider, schedulersProvider);
    }

    /**
     * Forwards the arguments by position in the order API, session store, schedulers. Nothing is
     * checked or transformed.
     */
    public static MasterAccessTokenRepository newMasterAccessTokenRepository(RepositoryApi profileService, UserSessionStore userSessionStore, AppSchedulers schedulers) {
        return new MasterAccessTokenRepository(profileService, userSessionStore, schedulers);
    }

    @Override
    public MasterAccessTokenRepository get() {
        // Queries the three providers once each per call, left to right.
        return newMasterAccessTokenRepository(this.profileServiceProvider.get(), this.userSessionStoreProvider.get(), this.schedulersProvider.get());
    }
}

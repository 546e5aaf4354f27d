/*
 * Makes ParentalControlPromptViewModel objects for Dagger from providers of a UserSessionStore and
 * a MasterAccessTokenRepository. get resolves both and hands them to the static
 * newParentalControlPromptViewModel, which invokes the view model constructor, so every get call
 * returns a new instance.
 */
package com.raltemex.app.feature.profile.parental.mobile;

import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalMobilePresenterFactory implements Factory<ParentalControlPromptViewModel> {
    public final Provider<UserSessionStore> userSessionStoreProvider;
    public final Provider<MasterAccessTokenRepository> profilePasswordProvider;

    public ParentalMobilePresenterFactory(Provider<UserSessionStore> userSessionStoreProvider, Provider<MasterAccessTokenRepository> profilePasswordProvider) {
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.profilePasswordProvider = profilePasswordProvider;
    }

    public static ParentalMobilePresenterFactory create(Provider<UserSessionStore> userSessionStoreProvider, Provider<MasterAccessTokenRepository> profilePasswordProvider) {
        return new ParentalMobilePresenterFactory(userSessionStoreProvider, profilePasswordProvider);
    }

    /**
     * Takes the arguments by position: session store first, token repository second. The distinct
     * types make a reversed order a compile error.
     */
    public static ParentalControlPromptViewModel newParentalControlPromptViewModel(UserSessionStore userSessionStore, MasterAccessTokenRepository profilePassword) {
        return new ParentalControlPromptViewModel(userSessionStore, profilePassword);
    }

    @Override
    public ParentalControlPromptViewModel get() {
        // Queries each provider once per call, the session store first.
        return newParentalControlPromptViewModel(this.userSessionStoreProvider.get(), this.profilePasswordProvider.get());
    }
}

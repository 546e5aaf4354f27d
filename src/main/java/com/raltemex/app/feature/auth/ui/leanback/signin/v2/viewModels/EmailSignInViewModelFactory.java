/*
 * Dagger factory for EmailSignInViewModel that draws on five providers: API URLs, an
 * AuthRepository, schedulers, a UserSyncManager and sign-in analytics. get() resolves each
 * provider per call and passes the values to newInstance, which forwards them in the same order to
 * the view model constructor. create() builds the factory from the five providers.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.auth.SignInAnalytics;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EmailSignInViewModelFactory implements Factory<EmailSignInViewModel> {
    /**
     * Supplies the ApiUrls value, which the view model receives first, as networkClient.
     */
    public final Provider<ApiUrls> networkClientProvider;

    /**
     * Supplies the AuthRepository that becomes the dataStore argument.
     */
    public final Provider<AuthRepository> dataStoreProvider;

    public final Provider<AppSchedulers> schedulersProvider;

    public final Provider<UserSyncManager> userProvider;

    public final Provider<SignInAnalytics> authProvider;

    public EmailSignInViewModelFactory(Provider<ApiUrls> networkClientProvider,
                                  Provider<AuthRepository> dataStoreProvider,
                                  Provider<AppSchedulers> schedulersProvider,
                                  Provider<UserSyncManager> userProvider,
                                  Provider<SignInAnalytics> authProvider) {
        this.networkClientProvider = networkClientProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.schedulersProvider = schedulersProvider;
        this.userProvider = userProvider;
        this.authProvider = authProvider;
    }

    @Override
    public EmailSignInViewModel get() {
        // Every get() call queries all five providers again, so two view models share a dependency
        // only if its provider returns the same instance.
        return newInstance(networkClientProvider.get(), dataStoreProvider.get(),
                schedulersProvider.get(), userProvider.get(), authProvider.get());
    }

    public static EmailSignInViewModelFactory create(
            Provider<ApiUrls> networkClientProvider,
            Provider<AuthRepository> dataStoreProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<UserSyncManager> userProvider,
            Provider<SignInAnalytics> authProvider) {
        return new EmailSignInViewModelFactory(networkClientProvider, dataStoreProvider,
                schedulersProvider, userProvider, authProvider);
    }

    /**
     * Because it is static, this can be called with values already resolved and needs no factory
     * instance.
     */
    public static EmailSignInViewModel newInstance(ApiUrls networkClient, AuthRepository dataStore,
                                              AppSchedulers schedulers, UserSyncManager userSyncManager,
                                              SignInAnalytics authAnalytics) {
        return new EmailSignInViewModel(networkClient, dataStore, schedulers, userSyncManager,
                authAnalytics);
    }
}

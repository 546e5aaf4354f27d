/*
 * Builds SignInCodeViewModel instances for Dagger from seven providers covering the repository
 * API, secrets storage, schedulers, user sync, sign-in analytics, API URLs and the governor
 * service. On each call, get() resolves all seven providers and passes the values to newInstance,
 * which forwards them unchanged to the view model constructor. create() is the static way to build
 * the factory. Because all seven parameter types differ, passing them in the wrong order fails to
 * compile instead of misrouting a dependency.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin;

import com.raltemex.app.feature.auth.SignInAnalytics;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.analytics.governor.GovernorService;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.SecretsStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SignInViewModelFactory implements Factory<SignInCodeViewModel> {

  /**
   * Supplies the RepositoryApi that becomes the view model's authService argument.
   */
  public final Provider<RepositoryApi> authServiceProvider;

  public final Provider<SecretsStorage> secretsStorageProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSyncManager> userProvider;

  public final Provider<SignInAnalytics> authProvider;

  /**
   * Supplies the ApiUrls value, which the view model receives as networkClient.
   */
  public final Provider<ApiUrls> networkClientProvider;

  public final Provider<GovernorService> governorProvider;

  public SignInViewModelFactory(Provider<RepositoryApi> authServiceProvider,
      Provider<SecretsStorage> secretsStorageProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<UserSyncManager> userProvider,
      Provider<SignInAnalytics> authProvider, Provider<ApiUrls> networkClientProvider,
      Provider<GovernorService> governorProvider) {
    this.authServiceProvider = authServiceProvider;
    this.secretsStorageProvider = secretsStorageProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
    this.authProvider = authProvider;
    this.networkClientProvider = networkClientProvider;
    this.governorProvider = governorProvider;
  }

  @Override
  public SignInCodeViewModel get() {
    // Provider lookups run left to right in argument order, so any provider with side effects on
    // get() is triggered in this sequence.
    return newInstance(authServiceProvider.get(), secretsStorageProvider.get(),
        schedulersProvider.get(), userProvider.get(), authProvider.get(), networkClientProvider.get(), governorProvider.get());
  }

  public static SignInViewModelFactory create(Provider<RepositoryApi> authServiceProvider,
      Provider<SecretsStorage> secretsStorageProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<UserSyncManager> userProvider,
      Provider<SignInAnalytics> authProvider,
      Provider<ApiUrls> networkClientProvider,
      Provider<GovernorService> governorProvider) {
    return new SignInViewModelFactory(authServiceProvider, secretsStorageProvider, schedulersProvider,
        userProvider, authProvider, networkClientProvider, governorProvider);
  }

  public static SignInCodeViewModel newInstance(RepositoryApi authService,
      SecretsStorage secretsStorage, AppSchedulers schedulers, UserSyncManager userSyncManager,
      SignInAnalytics authAnalytics, ApiUrls networkClient, GovernorService governorService) {
    return new SignInCodeViewModel(authService, secretsStorage, schedulers, userSyncManager,
        authAnalytics, networkClient, governorService);
  }
}

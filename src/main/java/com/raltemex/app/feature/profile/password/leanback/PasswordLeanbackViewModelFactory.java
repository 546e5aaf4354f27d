/*
 * Supplies PasswordPromptViewModel instances to the Dagger graph by holding five javax.inject
 * Providers and reading one value from each when get() is called. Callers obtain the factory
 * through create or the constructor, and get() delegates to newInstance so that the view model is
 * built in only one place. Arguments always travel in the same positional order: auth repository,
 * session store, token repository, schedulers, error mapper. Apart from the provider references no
 * state is kept, and every get() call constructs a new view model object.
 */
package com.raltemex.app.feature.profile.password.leanback;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLeanbackViewModelFactory implements Factory<PasswordPromptViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is obtained until get()
   * runs, and then each is obtained once per call.
   */
  public final Provider<AuthRepository> accountRepositoryProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<MasterAccessTokenRepository> passwordInteractorProvider;

  public final Provider<AppSchedulers> appSchedulersProvider;

  public final Provider<ErrorMapper> errorHandlerProvider;

  public PasswordLeanbackViewModelFactory(
      Provider<AuthRepository> accountRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<MasterAccessTokenRepository> passwordInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.passwordInteractorProvider = passwordInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PasswordPromptViewModel get() {
    // All five providers are queried again on every call, so whether two view models share a
    // collaborator depends on how that provider is bound, not on this class.
    return newInstance(accountRepositoryProvider.get(), userSessionStoreProvider.get(), passwordInteractorProvider.get(), appSchedulersProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a factory wrapping the given providers
   * without resolving any of them.
   */
  public static PasswordLeanbackViewModelFactory create(
      Provider<AuthRepository> accountRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<MasterAccessTokenRepository> passwordInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new PasswordLeanbackViewModelFactory(accountRepositoryProvider, userSessionStoreProvider, passwordInteractorProvider, appSchedulersProvider, errorHandlerProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies with no provider lookup;
   * get() routes through here, so changing the view model's constructor only requires editing this
   * call.
   */
  public static PasswordPromptViewModel newInstance(AuthRepository accountRepository,
      UserSessionStore userSessionStore, MasterAccessTokenRepository passwordInteractor,
      AppSchedulers appSchedulers, ErrorMapper errorHandler) {
    return new PasswordPromptViewModel(accountRepository, userSessionStore, passwordInteractor, appSchedulers, errorHandler);
  }
}

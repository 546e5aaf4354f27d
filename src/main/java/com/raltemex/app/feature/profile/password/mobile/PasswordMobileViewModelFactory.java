/*
 * Creates ProfilePasswordViewModel objects for Dagger from five Providers covering the auth
 * repository, session store, token repository, schedulers and error mapper. The factory instance,
 * built by create or the constructor, only keeps the provider references. get() resolves each
 * provider and passes the results to newInstance, which holds the single constructor call. No
 * other state exists, and each get() returns a freshly constructed view model.
 */
package com.raltemex.app.feature.profile.password.mobile;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordMobileViewModelFactory implements Factory<ProfilePasswordViewModel> {
  /**
   * Kept as Providers so the dependencies are resolved lazily, once for each get() call, and never
   * at factory construction.
   */
  public final Provider<AuthRepository> accountRepositoryProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<MasterAccessTokenRepository> passwordInteractorProvider;

  public final Provider<AppSchedulers> appSchedulersProvider;

  public final Provider<ErrorMapper> errorHandlerProvider;

  public PasswordMobileViewModelFactory(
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
  public ProfilePasswordViewModel get() {
    // Reads every provider afresh on each call; reuse of the resulting collaborators across view
    // models depends entirely on the providers' bindings.
    return newInstance(accountRepositoryProvider.get(), userSessionStoreProvider.get(), passwordInteractorProvider.get(), appSchedulersProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static way to obtain the factory; it simply forwards the five providers to the constructor.
   */
  public static PasswordMobileViewModelFactory create(
      Provider<AuthRepository> accountRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<MasterAccessTokenRepository> passwordInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new PasswordMobileViewModelFactory(accountRepositoryProvider, userSessionStoreProvider, passwordInteractorProvider, appSchedulersProvider, errorHandlerProvider);
  }

  /**
   * Constructs the view model from concrete dependencies and is also the path get() takes, keeping
   * the argument order defined in one place.
   */
  public static ProfilePasswordViewModel newInstance(AuthRepository accountRepository,
      UserSessionStore userSessionStore, MasterAccessTokenRepository passwordInteractor,
      AppSchedulers appSchedulers, ErrorMapper errorHandler) {
    return new ProfilePasswordViewModel(accountRepository, userSessionStore, passwordInteractor, appSchedulers, errorHandler);
  }
}

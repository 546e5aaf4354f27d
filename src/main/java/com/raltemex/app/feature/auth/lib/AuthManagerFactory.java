/*
 * Builds SignOutUseCase instances for Dagger from four providers: an AuthRepository, a
 * UserSessionStore, AppSchedulers and SignInAnalytics. Each get() call takes one value from each
 * provider and passes them to newInstance, which calls the SignOutUseCase constructor in that
 * fixed argument order. create() is the static way to wrap the four providers in a new factory.
 */
package com.raltemex.app.feature.auth.lib;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.auth.SignInAnalytics;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthManagerFactory implements Factory<SignOutUseCase> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  /**
   * Supplies the SignInAnalytics value, which becomes the fourth constructor argument of
   * SignOutUseCase.
   */
  public final Provider<SignInAnalytics> authProvider;

  public AuthManagerFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<SignInAnalytics> authProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Every call queries all four providers again and builds a new use case, so whether
    // dependencies are shared between use cases depends on how the providers are bound.
    return newInstance(authRepositoryProvider.get(), sessionStoreProvider.get(),
        schedulersProvider.get(), authProvider.get());
  }

  public static AuthManagerFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<SignInAnalytics> authProvider) {
    return new AuthManagerFactory(authRepositoryProvider, sessionStoreProvider, schedulersProvider, authProvider);
  }

  public static SignOutUseCase newInstance(AuthRepository authRepository,
      UserSessionStore sessionStore, AppSchedulers schedulers, SignInAnalytics auth) {
    return new SignOutUseCase(authRepository, sessionStore, schedulers, auth);
  }
}

/*
 * Produces LoadingProfileViewModel instances for the mobile package. It calls the no-argument
 * constructor, then fills six fields through the static setters of
 * LoadingProfileMobileFieldInjector. The six providers supply an AuthRepository, an AppSchedulers,
 * a UserSyncManager, a UserSessionStore, a RepositoryApi and an AppSession. Since these arrive
 * after construction, the view model's constructor cannot use any of them.
 */
package com.raltemex.app.feature.profile.loading.mobile;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadingProfileMobileFactory implements Factory<LoadingProfileViewModel> {
  public final Provider<AuthRepository> dataProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSyncManager> userProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<RepositoryApi> repositoryProvider;

  public final Provider<AppSession> appSessionProvider;

  public LoadingProfileMobileFactory(Provider<AuthRepository> dataProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSyncManager> userProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<RepositoryApi> repositoryProvider,
      Provider<AppSession> appSessionProvider) {
    this.dataProvider = dataProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Uses the field injector's static setters directly rather than an injector instance. Every
   * provider is read once per call, and a new view model is built each time.
   */
  @Override
  public LoadingProfileViewModel get() {
    LoadingProfileViewModel instance = newInstance();
    LoadingProfileMobileFieldInjector.injectData(instance, dataProvider.get());
    LoadingProfileMobileFieldInjector.injectSchedulers(instance, schedulersProvider.get());
    LoadingProfileMobileFieldInjector.injectUser(instance, userProvider.get());
    LoadingProfileMobileFieldInjector.injectSessionStore(instance, sessionStoreProvider.get());
    LoadingProfileMobileFieldInjector.injectRepository(instance, repositoryProvider.get());
    LoadingProfileMobileFieldInjector.injectAppSession(instance, appSessionProvider.get());
    // Reached only after all six fields have been assigned, so the caller receives a populated
    // view model, barring a provider that returned null.
    return instance;
  }

  public static LoadingProfileMobileFactory create(Provider<AuthRepository> dataProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSyncManager> userProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<RepositoryApi> repositoryProvider,
      Provider<AppSession> appSessionProvider) {
    return new LoadingProfileMobileFactory(dataProvider, schedulersProvider, userProvider, sessionStoreProvider, repositoryProvider, appSessionProvider);
  }

  /**
   * Gives a view model with every injected field still unset. It is not ready for use until those
   * fields are filled.
   */
  public static LoadingProfileViewModel newInstance() {
    return new LoadingProfileViewModel();
  }
}

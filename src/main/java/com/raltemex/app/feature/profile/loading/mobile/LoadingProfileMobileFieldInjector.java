/*
 * Assigns six fields of an already constructed mobile LoadingProfileViewModel: an AuthRepository,
 * an AppSchedulers, a UserSyncManager, a UserSessionStore, a RepositoryApi and an AppSession.
 * injectMembers() reads one value per stored provider and routes it through a public static
 * setter. LoadingProfileMobileFactory calls the same setters when it creates a view model. The
 * setters each write one separate field, so their order does not change the outcome.
 */
package com.raltemex.app.feature.profile.loading.mobile;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * An instance of this class suits code that holds an existing view model, while the factory needs
 * only the static setters.
 */
public final class LoadingProfileMobileFieldInjector implements MembersInjector<LoadingProfileViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<UserSyncManager> userSyncManagerProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<RepositoryApi> repositoryApiProvider;

  private final Provider<AppSession> appSessionProvider;

  public LoadingProfileMobileFieldInjector(Provider<AuthRepository> authRepositoryProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserSyncManager> userSyncManagerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<RepositoryApi> repositoryApiProvider, Provider<AppSession> appSessionProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userSyncManagerProvider = userSyncManagerProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.repositoryApiProvider = repositoryApiProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<LoadingProfileViewModel> create(Provider<AuthRepository> authRepositoryProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserSyncManager> userSyncManagerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<RepositoryApi> repositoryApiProvider, Provider<AppSession> appSessionProvider) {
    return new LoadingProfileMobileFieldInjector(authRepositoryProvider, schedulersProvider, userSyncManagerProvider, userSessionStoreProvider, repositoryApiProvider, appSessionProvider);
  }

  /**
   * Calls each provider once. Running it again on the same view model overwrites all six fields
   * with whatever the providers return then.
   */
  @Override
  public void injectMembers(LoadingProfileViewModel instance) {
    injectData(instance, authRepositoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUser(instance, userSyncManagerProvider.get());
    injectSessionStore(instance, userSessionStoreProvider.get());
    injectRepository(instance, repositoryApiProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  /**
   * Stores the AuthRepository in userDataManager.
   */
  public static void injectData(LoadingProfileViewModel instance,
      AuthRepository authRepository) {
    instance.userDataManager = authRepository;
  }

  public static void injectSchedulers(LoadingProfileViewModel instance,
      AppSchedulers schedulers) {
    instance.appSchedulers = schedulers;
  }

  /**
   * Stores the UserSyncManager in syncUser.
   */
  public static void injectUser(LoadingProfileViewModel instance,
      UserSyncManager userSyncManager) {
    instance.syncUser = userSyncManager;
  }

  public static void injectSessionStore(LoadingProfileViewModel instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  /**
   * Keeps the RepositoryApi unchanged, in a field whose name does not follow its type.
   */
  public static void injectRepository(LoadingProfileViewModel instance,
      RepositoryApi repositoryApi) {
    instance.showmaxApi = repositoryApi;
  }

  /**
   * Sixth and last setter, matching the order used by injectMembers() and the factory.
   */
  public static void injectAppSession(LoadingProfileViewModel instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}

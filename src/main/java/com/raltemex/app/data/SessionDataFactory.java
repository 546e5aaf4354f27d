/*
 * Produces UserProfileRepository objects for Dagger through constructor injection from five
 * providers: the network API, schedulers, session store, a MasterAccessTokenRepository and a
 * UserSyncManager. get() resolves each provider once, in field order, and passes the values
 * through newInstance to the UserProfileRepository constructor. The constructor and create() only
 * store the providers, so no dependency is built until get() runs.
 */
package com.raltemex.app.data;

import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDataFactory implements Factory<UserProfileRepository> {
  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  /**
   * Named passwordStoreProvider but it yields a MasterAccessTokenRepository; go by the type when
   * tracing where the dependency comes from.
   */
  public final Provider<MasterAccessTokenRepository> passwordStoreProvider;

  public final Provider<UserSyncManager> userManagerProvider;

  public SessionDataFactory(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<MasterAccessTokenRepository> passwordStoreProvider,
      Provider<UserSyncManager> userManagerProvider) {
    this.networkApiProvider = networkApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.passwordStoreProvider = passwordStoreProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserProfileRepository get() {
    // newInstance always uses new, so each call builds a separate UserProfileRepository; any
    // sharing must come from Dagger scoping outside this class.
    return newInstance(networkApiProvider.get(), schedulersProvider.get(), sessionStoreProvider.get(), passwordStoreProvider.get(), userManagerProvider.get());
  }

  public static SessionDataFactory create(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<MasterAccessTokenRepository> passwordStoreProvider,
      Provider<UserSyncManager> userManagerProvider) {
    return new SessionDataFactory(networkApiProvider, schedulersProvider, sessionStoreProvider, passwordStoreProvider, userManagerProvider);
  }

  /**
   * Arguments map to the UserProfileRepository constructor purely by position; reorder both
   * together or the dependencies will be passed in the wrong order.
   */
  public static UserProfileRepository newInstance(RepositoryApi networkApi,
      AppSchedulers schedulers, UserSessionStore sessionStore,
      MasterAccessTokenRepository passwordStore, UserSyncManager userManager) {
    return new UserProfileRepository(networkApi, schedulers, sessionStore, passwordStore, userManager);
  }
}

/*
 * Fills the three public fields of SyncUserDataService: the schedulers, the AuthRepository that
 * serves user data, and the session store. injectMembers reads each provider and calls one static
 * setter per field. SyncUserDataServiceFactory calls those setters directly after constructing the
 * service.
 */
package com.raltemex.app.feature.user.lib;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncUserDataServiceMembersInjector implements MembersInjector<SyncUserDataService> {
  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<AuthRepository> userDataServiceProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  public SyncUserDataServiceMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<AuthRepository> userDataServiceProvider, Provider<UserSessionStore> userSessionStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userDataServiceProvider = userDataServiceProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<SyncUserDataService> create(Provider<AppSchedulers> schedulersProvider, Provider<AuthRepository> userDataServiceProvider, Provider<UserSessionStore> userSessionStoreProvider) {
    return new SyncUserDataServiceMembersInjector(schedulersProvider, userDataServiceProvider, userSessionStoreProvider);
  }

  /**
   * Every provider is read on each call. Injecting a service that was already injected replaces
   * all three fields.
   */
  @Override
  public void injectMembers(SyncUserDataService instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectDataService(instance, userDataServiceProvider.get());
    injectSessionStore(instance, userSessionStoreProvider.get());
  }

    public static void injectSchedulers(SyncUserDataService instance, AppSchedulers schedulers) {
        instance.schedulers = schedulers;
    }

    /**
     * The AuthRepository is stored in the field named userDataService, which syncUserData uses for
     * all three requests.
     */
    public static void injectDataService(SyncUserDataService instance,
                                         AuthRepository userDataService) {
        instance.userDataService = userDataService;
    }

    public static void injectSessionStore(SyncUserDataService instance,
                                          UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }
}

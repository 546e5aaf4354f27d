/*
 * Dagger factory for SyncUserDataService, which has a no-argument constructor and receives its
 * dependencies through fields. get creates the instance, then calls the static setters of
 * SyncUserDataServiceMembersInjector to fill in the session store, the auth repository and the
 * schedulers.
 */
package com.raltemex.app.feature.user.lib;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUserDataServiceFactory implements Factory<SyncUserDataService> {
    public final Provider<UserSessionStore> sessionStoreProvider;

    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<AppSchedulers> schedulersProvider;

    public SyncUserDataServiceFactory(
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<AppSchedulers> schedulersProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static SyncUserDataServiceFactory create(
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new SyncUserDataServiceFactory(sessionStoreProvider, authRepositoryProvider, schedulersProvider);
    }

    /**
     * Returns a service whose fields are still unset. It cannot run a sync until those fields are
     * injected.
     */
    public static SyncUserDataService newInstance() {
        return new SyncUserDataService();
    }

    @Override
    public SyncUserDataService get() {
        // All three fields are filled before the service is returned, because fetchUserData and
        // syncUserData read them as soon as they are called.
        SyncUserDataService instance = newInstance();
        SyncUserDataServiceMembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
        SyncUserDataServiceMembersInjector.injectDataService(instance, this.authRepositoryProvider.get());
        SyncUserDataServiceMembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        return instance;
    }
}

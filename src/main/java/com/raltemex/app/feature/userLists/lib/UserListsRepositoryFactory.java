/*
 * Builds UserListRepository objects for Dagger from an entry mapper, the session store, the app
 * database and the schedulers. get reads all four providers and passes them to newInstance. The
 * repository it creates is in turn consumed by the synchronizer, model and manager factories of
 * this feature.
 */
package com.raltemex.app.feature.userLists.lib;

import com.raltemex.app.feature.userLists.lib.pojo.internal.mapper.UserlistEntryMapper;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for UserListRepository; each get call constructs a new repository.
 */
public final class UserListsRepositoryFactory implements Factory<UserListRepository> {
    /**
     * Supplies the UserlistEntryMapper, whose own factory returns a new mapper on every request.
     */
    public final Provider<UserlistEntryMapper> mapperProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    /**
     * Supplies the ShowmaxDatabase handed to the repository.
     */
    public final Provider<ShowmaxDatabase> databaseProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public UserListsRepositoryFactory(
            Provider<UserlistEntryMapper> mapperProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<ShowmaxDatabase> databaseProvider,
            Provider<AppSchedulers> schedulersProvider) {

        this.mapperProvider = mapperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.databaseProvider = databaseProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static UserListsRepositoryFactory create(
            Provider<UserlistEntryMapper> mapperProvider,
            Provider<UserSessionStore> sessionStoreProvider,
            Provider<ShowmaxDatabase> databaseProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new UserListsRepositoryFactory(
                mapperProvider, sessionStoreProvider, databaseProvider, schedulersProvider);
}

    /**
     * Creates a repository from concrete dependencies in constructor order: mapper, session store,
     * database, schedulers.
     */
    public static UserListRepository newInstance(
            UserlistEntryMapper mapper,
            UserSessionStore sessionStore,
            ShowmaxDatabase database,
            AppSchedulers schedulers) {
        return new UserListRepository(mapper, sessionStore, database, schedulers);
    }

    @Override
    public UserListRepository get() {
        // Providers are asked in field order, so a failing mapper provider stops the database
        // provider from being queried.
        return newInstance(
                mapperProvider.get(),
                sessionStoreProvider.get(),
                databaseProvider.get(),
                schedulersProvider.get());
    }
}

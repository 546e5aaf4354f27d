/*
 * Builds RecentlyWatchedSyncStore objects for Dagger from a Context provider and a
 * UserSessionStore provider. get reads both and passes them to newInstance. Each call yields a new
 * store, but every store reads and writes the same preferences file.
 */
package com.raltemex.app.feature.userLists.lib;

import android.content.Context;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link RecentlyWatchedSyncStore}.
 */
public final class RecentlyWatchedSyncStoreFactory implements Factory<RecentlyWatchedSyncStore> {

    /**
     * The Context is used by the store to open its SharedPreferences file.
     */
    public final Provider<Context> contextProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;

    public RecentlyWatchedSyncStoreFactory(
            Provider<Context> contextProvider,
            Provider<UserSessionStore> sessionStoreProvider) {
        this.contextProvider = contextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static RecentlyWatchedSyncStoreFactory create(
            Provider<Context> contextProvider,
            Provider<UserSessionStore> sessionStoreProvider) {
        return new RecentlyWatchedSyncStoreFactory(contextProvider, sessionStoreProvider);
    }

    /**
     * Builds a store from a concrete context and session store. The session store is what lets the
     * store key its timestamps per user.
     */
    public static RecentlyWatchedSyncStore newInstance(
            Context context,
            UserSessionStore sessionStore) {
        return new RecentlyWatchedSyncStore(context, sessionStore);
    }

    @Override
    public RecentlyWatchedSyncStore get() {
        return newInstance(
                contextProvider.get(),
                sessionStoreProvider.get());
    }
}

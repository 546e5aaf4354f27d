/*
 * Supplies UserChangePlugin objects to Dagger from a UserSessionStore provider and an
 * AppSchedulers provider. get() resolves both, store first, and passes them to newInstance, which
 * calls the plugin constructor.
 */
package com.raltemex.lib.singleplayer.plugin.user;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Although this factory is named UserPluginFactory, every object it yields is a UserChangePlugin.
 */
public final class UserPluginFactory implements Factory<UserChangePlugin> {
    public final Provider<UserSessionStore> userSessionStoreProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    public UserPluginFactory(Provider<UserSessionStore> userSessionStoreProvider, Provider<AppSchedulers> schedulersProvider) {
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.schedulersProvider = schedulersProvider;
    }
    public static UserPluginFactory create(Provider<UserSessionStore> userSessionStoreProvider, Provider<AppSchedulers> schedulersProvider) {
        return new UserPluginFactory(userSessionStoreProvider, schedulersProvider);
    }
    public static UserChangePlugin newInstance(UserSessionStore userSessionStore, AppSchedulers schedulers) {
        return new UserChangePlugin(userSessionStore, schedulers);
    }
    @Override
    public UserChangePlugin get() {
        // Both providers are read again on each call, so each call yields a new plugin, while the
        // store and schedulers may be shared instances, depending on provider scope.
        return newInstance(this.userSessionStoreProvider.get(), this.schedulersProvider.get());
    }
}

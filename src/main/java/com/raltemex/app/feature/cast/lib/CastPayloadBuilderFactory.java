/*
 * A Dagger Factory for CastPayloadBuilder. get() takes a UserSessionStore and a DeviceCode from
 * their providers and passes them to the builder's constructor, so each call returns a new
 * builder.
 */
package com.raltemex.app.feature.cast.lib;

import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CastPayloadBuilderFactory implements Factory<CastPayloadBuilder> {
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<DeviceCode> deviceCodeProvider;

    public CastPayloadBuilderFactory(Provider<UserSessionStore> sessionStoreProvider, Provider<DeviceCode> deviceCodeProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.deviceCodeProvider = deviceCodeProvider;
    }

    public static CastPayloadBuilderFactory create(Provider<UserSessionStore> sessionStoreProvider, Provider<DeviceCode> deviceCodeProvider) {
        return new CastPayloadBuilderFactory(sessionStoreProvider, deviceCodeProvider);
    }

    /**
     * Builds straight from values that are already resolved; get() uses it after asking the
     * providers.
     */
    public static CastPayloadBuilder newInstance(UserSessionStore userSessionStore, DeviceCode deviceCode) {
        return new CastPayloadBuilder(userSessionStore, deviceCode);
    }

    @Override
    public CastPayloadBuilder get() {
        // Both providers are asked on every call, session store first, then device code.
        return newInstance(sessionStoreProvider.get(), deviceCodeProvider.get());
    }
}

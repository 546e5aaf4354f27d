/*
 * Dagger factory that builds a UserAgentProvider from an InfoProvider, a Context and a
 * DeviceConfiguration. get() reads each Provider and builds from the results. newInstance builds
 * one directly from ready values, and create only wraps the three providers.
 */
package com.raltemex.lib.repository.network.client;

import android.content.Context;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory implements Factory<UserAgentProvider> {
    public final Provider<InfoProvider> infoProvider;

    public final Provider<Context> contextProvider;

    public final Provider<DeviceConfiguration> deviceConfigurationProvider;

    public ClientConfigFactory(Provider<InfoProvider> infoProvider,Provider<Context> contextProvider,Provider<DeviceConfiguration> deviceConfigurationProvider) {
        this.infoProvider = infoProvider;
        this.contextProvider = contextProvider;
        this.deviceConfigurationProvider = deviceConfigurationProvider;
    }

    @Override
    public UserAgentProvider get() {
        // Each call asks the providers again and returns a fresh UserAgentProvider, since nothing
        // is cached here.
        return newInstance(infoProvider.get(), contextProvider.get(), deviceConfigurationProvider.get());
    }

    public static ClientConfigFactory create(Provider<InfoProvider> infoProvider, Provider<Context> contextProvider,     Provider<DeviceConfiguration> deviceConfigurationProvider) {
        return new ClientConfigFactory(infoProvider, contextProvider,
        deviceConfigurationProvider);
    }

    public static UserAgentProvider newInstance(InfoProvider infoProvider, Context context, DeviceConfiguration deviceConfiguration) {
        return new UserAgentProvider(infoProvider, context, deviceConfiguration);
    }
}

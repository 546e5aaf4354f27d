/*
 * Supplies UserEventFactory objects wrapping a GenericEventFactory. get() reads the single
 * provider, and newInstance constructs a fresh UserEventFactory each time.
 */
package com.raltemex.app.feature.log.factory;

import com.raltemex.lib.analytics.factory.GenericEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLoggerFactory implements Factory<UserEventFactory> {
    /**
     * This is the same provider type as the first input of DeviceInfoLoggerFactory, so one
     * GenericEventFactory binding can serve both.
     */
    public final Provider<GenericEventFactory> analyticsFactoryProvider;

    public DeviceLoggerFactory(Provider<GenericEventFactory> analyticsFactoryProvider) {
        this.analyticsFactoryProvider = analyticsFactoryProvider;
    }

    public static DeviceLoggerFactory create(Provider<GenericEventFactory> analyticsFactoryProvider) {
        return new DeviceLoggerFactory(analyticsFactoryProvider);
    }

    public static UserEventFactory newInstance(GenericEventFactory analyticsFactory) {
        return new UserEventFactory(analyticsFactory);
    }

    @Override
    public UserEventFactory get() {
        return newInstance(analyticsFactoryProvider.get());
    }
}

/*
 * Supplies DeviceConfiguration objects to Dagger from a Context provider and a
 * UserLeanbackDetector provider. create only stores the two providers. get() resolves them,
 * Context first, on every call and passes the results to newInstance, so each call builds a new
 * DeviceConfiguration.
 */
package com.raltemex.lib.utils;

import android.content.Context;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfiguration_Factory implements Factory<DeviceConfiguration> {
    /**
     * Unlike the plugin factories, these provider fields are private, so the providers can only be
     * reached through get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

    public DeviceConfiguration_Factory(Provider<Context> contextProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
        this.contextProvider = contextProvider;
        this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
    }
    public static DeviceConfiguration_Factory create(Provider<Context> contextProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
        return new DeviceConfiguration_Factory(contextProvider, userLeanbackDetectorProvider);
    }
    public static DeviceConfiguration newInstance(Context context, UserLeanbackDetector userLeanbackDetector) {
        return new DeviceConfiguration(context, userLeanbackDetector);
    }
    @Override
    public DeviceConfiguration get() {
        // A new DeviceConfiguration on every call; any sharing of the Context or detector comes
        // from the providers' own scoping.
        return newInstance(
            this.contextProvider.get(),
            this.userLeanbackDetectorProvider.get());
    }
}

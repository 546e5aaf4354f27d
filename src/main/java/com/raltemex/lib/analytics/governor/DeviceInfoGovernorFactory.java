/*
 * Builds Test88197 objects in two stages. First the constructor receives the DeviceInfo taken from
 * its provider. Then the finished object is passed to GovernorMembersInjector along with the
 * resolved Context and the AbTestAnalyticsTracker provider, and only after that is it returned.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import com.raltemex.lib.info.DeviceInfo;

/**
 * Factory for {@link Test88197}; builds it from the device info and injects the context and
 * the tracker provider into each new instance.
 */
public final class DeviceInfoGovernorFactory implements dagger.internal.Factory<Test88197> {

    public final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestAnalyticsTracker> governorProvider;

    public DeviceInfoGovernorFactory(
            javax.inject.Provider<DeviceInfo> deviceInfoProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.contextProvider = contextProvider;
        this.governorProvider = governorProvider;
    }

    public static DeviceInfoGovernorFactory create(
            javax.inject.Provider<DeviceInfo> deviceInfoProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AbTestAnalyticsTracker> governorProvider) {
        return new DeviceInfoGovernorFactory(deviceInfoProvider, contextProvider, governorProvider);
    }

    public static Test88197 newInstance(DeviceInfo deviceInfo) {
        return new Test88197(deviceInfo);
    }

    @Override
    public Test88197 get() {
        Test88197 instance = newInstance(deviceInfoProvider.get());
        // Member injection runs only after the constructor has returned, so the constructor cannot
        // rely on the context or the tracker provider being present.
        GovernorMembersInjector.injectContext(instance, contextProvider.get());
        // The provider object itself is passed, not a resolved tracker, so no tracker is requested
        // from it during this call.
        GovernorMembersInjector.injectInjector(instance, governorProvider);
        return instance;
    }

}

/*
 * Supplies AppEventFactory objects built from six inputs: a GenericEventFactory, a SettingsHelper,
 * CpuInfo, a DeviceConfiguration, a DisplayHelper and a Context. The providers are stored in
 * public final fields, and nothing is fetched until get(). That method resolves each provider once
 * and passes the results in constructor order through newInstance, yielding a new AppEventFactory
 * per call. newInstance can also be used on its own when the six objects are already at hand.
 */
package com.raltemex.app.feature.log.factory;

import android.content.Context;

import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.info.CpuInfo;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.DisplayHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoLoggerFactory implements Factory<AppEventFactory> {
    /**
     * The name says analytics factory, but the type supplied is GenericEventFactory, the first
     * constructor argument.
     */
    public final Provider<GenericEventFactory> analyticsFactoryProvider;
    public final Provider<SettingsHelper> settingsHelperProvider;
    public final Provider<CpuInfo> cpuInfoProvider;
    public final Provider<DeviceConfiguration> deviceConfigurationProvider;
    public final Provider<DisplayHelper> displayHelperProvider;
    /**
     * Context is last in every parameter list here, so it must stay last if the AppEventFactory
     * constructor changes.
     */
    public final Provider<Context> contextProvider;

    public DeviceInfoLoggerFactory(
            Provider<GenericEventFactory> analyticsFactoryProvider,
            Provider<SettingsHelper> settingsHelperProvider,
            Provider<CpuInfo> cpuInfoProvider,
            Provider<DeviceConfiguration> deviceConfigurationProvider,
            Provider<DisplayHelper> displayHelperProvider,
            Provider<Context> contextProvider) {
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.cpuInfoProvider = cpuInfoProvider;
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.displayHelperProvider = displayHelperProvider;
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoLoggerFactory create(
            Provider<GenericEventFactory> analyticsFactoryProvider,
            Provider<SettingsHelper> settingsHelperProvider,
            Provider<CpuInfo> cpuInfoProvider,
            Provider<DeviceConfiguration> deviceConfigurationProvider,
            Provider<DisplayHelper> displayHelperProvider,
            Provider<Context> contextProvider) {
        return new DeviceInfoLoggerFactory(analyticsFactoryProvider, settingsHelperProvider,
                cpuInfoProvider, deviceConfigurationProvider, displayHelperProvider,
                contextProvider);
    }

    public static AppEventFactory newInstance(GenericEventFactory analyticsFactory,
            SettingsHelper settingsHelper, CpuInfo cpuInfo,
            DeviceConfiguration deviceConfiguration, DisplayHelper displayHelper,
            Context context) {
        return new AppEventFactory(analyticsFactory, settingsHelper, cpuInfo, deviceConfiguration,
                displayHelper, context);
    }

    @Override
    public AppEventFactory get() {
        // Providers are resolved left to right, so if one throws, the providers after it are not
        // called and no AppEventFactory is built.
        return newInstance(analyticsFactoryProvider.get(), settingsHelperProvider.get(),
                cpuInfoProvider.get(), deviceConfigurationProvider.get(),
                displayHelperProvider.get(), contextProvider.get());
    }
}

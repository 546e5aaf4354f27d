/*
 * Turns a DeviceInfoImpl into the DeviceInfo binding through AppModule.provideDeviceInfo. get()
 * resolves the impl from its provider, then hands it to the static provideInstance, which fails
 * with a NullPointerException if the module returns null.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.info.DeviceInfoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {

    public final AppModule module;

    public final Provider<DeviceInfoImpl> deviceInfoImplProvider;

    public DeviceInfoFactory(AppModule appModule, Provider<DeviceInfoImpl> deviceInfoImplProvider) {
        this.module = appModule;
        this.deviceInfoImplProvider = deviceInfoImplProvider;
    }

    @Override
    public DeviceInfo get() {
        // The impl is fetched again on each call, since this factory stores no result.
        return provideInstance(this.module, this.deviceInfoImplProvider.get());
    }

    public static DeviceInfoFactory create(AppModule appModule, Provider<DeviceInfoImpl> deviceInfoImplProvider) {
        return new DeviceInfoFactory(appModule, deviceInfoImplProvider);
    }

    public static DeviceInfo provideInstance(AppModule appModule, DeviceInfoImpl deviceInfoImpl) {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceInfo(deviceInfoImpl));
    }
}

/*
 * Supplies EventRequestFactory instances that take device information. The DeviceInfo provider is
 * kept by the constructor and read on every get(), which builds a fresh EventRequestFactory
 * through newInstance.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.info.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRequestFactory_Factory implements Factory<EventRequestFactory> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public EventRequestFactory_Factory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static EventRequestFactory_Factory create(Provider<DeviceInfo> deviceInfoProvider) {
    return new EventRequestFactory_Factory(deviceInfoProvider);
  }

  public static EventRequestFactory newInstance(DeviceInfo deviceInfo) {
    return new EventRequestFactory(deviceInfo);
  }

  @Override
  public EventRequestFactory get() {
    return newInstance(deviceInfoProvider.get());
  }
}

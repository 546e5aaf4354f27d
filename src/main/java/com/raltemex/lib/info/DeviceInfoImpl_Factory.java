/*
 * Supplies DeviceInfoImpl, wrapping a DeviceCode obtained from its provider on each get() call.
 * newInstance takes the DeviceCode directly; DeviceCode_Factory can produce that DeviceCode.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoImpl_Factory implements Factory<DeviceInfoImpl> {
  private final Provider<DeviceCode> deviceCodeProvider;

  public DeviceInfoImpl_Factory(Provider<DeviceCode> deviceCodeProvider) {
    this.deviceCodeProvider = deviceCodeProvider;
  }

  @Override
  public DeviceInfoImpl get() {
    return new DeviceInfoImpl(deviceCodeProvider.get());
  }

  public static DeviceInfoImpl_Factory create(Provider<DeviceCode> deviceCodeProvider) {
    return new DeviceInfoImpl_Factory(deviceCodeProvider);
  }

  public static DeviceInfoImpl newInstance(DeviceCode deviceCode) {
    return new DeviceInfoImpl(deviceCode);
  }
}

package com.raltemex.lib.info;

import a.a.c_2;

import javax.a.a_2;

/**
 * Each get() returns a new whitelist built from the provider's current DeviceInfoImpl.
 */
public final class WidevineModularWhitelist_Factory implements c_2<WidevineModularWhitelist> {
  private final a_2<DeviceInfoImpl> deviceInfoImplProvider;

  public WidevineModularWhitelist_Factory(a_2<DeviceInfoImpl> deviceInfoImplProvider) {  
    // Enforced only with assertions enabled.
    assert deviceInfoImplProvider != null;
    this.deviceInfoImplProvider = deviceInfoImplProvider;
  }

  @Override
  public WidevineModularWhitelist get() {  
    return new WidevineModularWhitelist(deviceInfoImplProvider.get());
  }

  public static c_2<WidevineModularWhitelist> create(a_2<DeviceInfoImpl> deviceInfoImplProvider) {
    return new WidevineModularWhitelist_Factory(deviceInfoImplProvider);
  }
}

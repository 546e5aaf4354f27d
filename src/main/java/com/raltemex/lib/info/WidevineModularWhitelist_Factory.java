/*
 * Creates a WidevineModularWhitelist from a DeviceInfoImpl fetched anew from its provider on each
 * get(); create() wraps the constructor.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidevineModularWhitelist_Factory implements Factory<WidevineModularWhitelist> {
  private final Provider<DeviceInfoImpl> deviceInfoImplProvider;

  public WidevineModularWhitelist_Factory(Provider<DeviceInfoImpl> deviceInfoImplProvider) {  
    // This is checked only when assertions are enabled; otherwise a null provider fails later in
    // get().
    assert deviceInfoImplProvider != null;
    this.deviceInfoImplProvider = deviceInfoImplProvider;
  }

  @Override
  public WidevineModularWhitelist get() {  
    return new WidevineModularWhitelist(deviceInfoImplProvider.get());
  }

  public static Factory<WidevineModularWhitelist> create(Provider<DeviceInfoImpl> deviceInfoImplProvider) {
    return new WidevineModularWhitelist_Factory(deviceInfoImplProvider);
  }
}

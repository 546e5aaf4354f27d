/*
 * Returns the module's DeviceInfo, calling providesDeviceInfo each time get() runs and storing
 * nothing.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final ClientModule module;

  public ClientModule_ProvidesDeviceInfoFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    return providesDeviceInfo(module);
  }

  public static ClientModule_ProvidesDeviceInfoFactory create(ClientModule module) {
    return new ClientModule_ProvidesDeviceInfoFactory(module);
  }

  public static DeviceInfo providesDeviceInfo(ClientModule instance) {
    // A null DeviceInfo from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo());
  }
}

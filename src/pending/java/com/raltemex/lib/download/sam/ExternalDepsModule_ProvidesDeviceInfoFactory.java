/*
 * Dagger factory for DeviceInfo that calls ExternalDepsModule.providesDeviceInfo on every get(),
 * so the InfoProvider's getDeviceInfo is consulted each time and nothing is held here.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.info.DeviceInfo;

public final class ExternalDepsModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesDeviceInfoFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DeviceInfo get() {  
    // Rejects a null DeviceInfo with a NullPointerException instead of returning it.
    return Preconditions.checkNotNull(
        module.providesDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesDeviceInfoFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesDeviceInfo()}. */
  public static DeviceInfo proxyProvidesDeviceInfo(ExternalDepsModule instance) {
    return instance.providesDeviceInfo();
  }
}

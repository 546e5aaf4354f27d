/*
 * Supplies DevicePrefs from a Context provider. DevicePrefs reopens its preferences file by name
 * on each access, so separate instances from repeated get() calls read and write the same stored
 * values.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePrefs_Factory implements Factory<DevicePrefs> {
  private final Provider<Context> contextProvider;

  public DevicePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePrefs get() {
    return new DevicePrefs(contextProvider.get());
  }

  public static DevicePrefs_Factory create(Provider<Context> contextProvider) {
    return new DevicePrefs_Factory(contextProvider);
  }

  public static DevicePrefs newInstance(Context context) {
    return new DevicePrefs(context);
  }
}

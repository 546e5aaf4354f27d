/*
 * Supplies DeviceCode from a Context provider, building a new DeviceCode on each get().
 * AppSession_Factory and DeviceInfoImpl_Factory both take DeviceCode providers, so whether they
 * see the same instance depends on how DeviceCode is bound.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceCode_Factory implements Factory<DeviceCode> {
  private final Provider<Context> contextProvider;

  public DeviceCode_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceCode get() {
    return new DeviceCode(contextProvider.get());
  }

  public static DeviceCode_Factory create(Provider<Context> contextProvider) {
    return new DeviceCode_Factory(contextProvider);
  }

  public static DeviceCode newInstance(Context context) {
    return new DeviceCode(context);
  }
}

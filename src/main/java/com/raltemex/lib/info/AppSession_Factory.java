/*
 * Supplies AppSession from a DeviceCode provider: get() asks the provider on each call and
 * constructs a new AppSession, while newInstance takes a DeviceCode directly. The provider field
 * is private, unlike the public fields in the feedback factories.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSession_Factory implements Factory<AppSession> {
  private final Provider<DeviceCode> deviceCodeProvider;

  public AppSession_Factory(Provider<DeviceCode> deviceCodeProvider) {
    this.deviceCodeProvider = deviceCodeProvider;
  }

  @Override
  public AppSession get() {
    return new AppSession(deviceCodeProvider.get());
  }

  public static AppSession_Factory create(Provider<DeviceCode> deviceCodeProvider) {
    return new AppSession_Factory(deviceCodeProvider);
  }

  public static AppSession newInstance(DeviceCode deviceCode) {
    return new AppSession(deviceCode);
  }
}

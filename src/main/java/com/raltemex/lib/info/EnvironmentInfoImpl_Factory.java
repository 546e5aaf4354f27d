/*
 * Builds EnvironmentInfoImpl objects for Dagger from an app id provider and an app version
 * provider; each get() reads both and calls the constructor through newInstance.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentInfoImpl_Factory implements Factory<EnvironmentInfoImpl> {
  private final Provider<String> appIdProvider;

  private final Provider<String> appVersionProvider;

  public EnvironmentInfoImpl_Factory(Provider<String> appIdProvider, Provider<String> appVersionProvider) {
    this.appIdProvider = appIdProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public EnvironmentInfoImpl get() {
    // Java evaluates the arguments left to right, so the app id provider is queried before the
    // version provider.
    return newInstance(appIdProvider.get(), appVersionProvider.get());
  }

  public static EnvironmentInfoImpl_Factory create(Provider<String> appIdProvider,
      Provider<String> appVersionProvider) {
    return new EnvironmentInfoImpl_Factory(appIdProvider, appVersionProvider);
  }

  public static EnvironmentInfoImpl newInstance(String appId, String appVersion) {
    return new EnvironmentInfoImpl(appId, appVersion);
  }
}

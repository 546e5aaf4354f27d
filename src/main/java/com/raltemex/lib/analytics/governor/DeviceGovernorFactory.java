/*
 * Builds a ReleasePlayerTest that needs both constructor and field injection. newInstance passes
 * the DeviceInfo to the constructor, and afterwards the Context and the AbTestAnalyticsTracker
 * provider are set through GovernorMembersInjector. get() resolves DeviceInfo first and the
 * Context second; the tracker provider is stored without being resolved.
 */
package com.raltemex.lib.analytics.governor;

import android.content.Context;

import com.raltemex.lib.info.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceGovernorFactory implements Factory<ReleasePlayerTest> {
  public final Provider<DeviceInfo> deviceInfoProvider;
  public final Provider<Context> contextProvider;
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public DeviceGovernorFactory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> contextProvider, Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public ReleasePlayerTest get() {
    // Construction has to come first because the setters need an instance to write into.
    // newInstance is static, so the constructor call can be reused without providers.
    ReleasePlayerTest instance = newInstance(deviceInfoProvider.get());

    GovernorMembersInjector.injectContext(instance, contextProvider.get());
    GovernorMembersInjector.injectInjector(instance, injectorProvider);

    return instance;
  }

  public static DeviceGovernorFactory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> contextProvider, Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new DeviceGovernorFactory(deviceInfoProvider, contextProvider, injectorProvider);
  }

  public static ReleasePlayerTest newInstance(DeviceInfo deviceInfo) {
    return new ReleasePlayerTest(deviceInfo);
  }
}

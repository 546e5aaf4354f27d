/*
 * Builds a GovernorService from a RepositoryApi, a DeviceCode, AppSchedulers, an AbTestMap, a
 * FeatureFlagMap and an AbTestAnalyticsTracker. get() resolves the six providers in field order
 * and passes the values to newInstance. newInstance calls the GovernorService constructor, so each
 * call returns a new service.
 */
package com.raltemex.lib.analytics.governor;

import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernorRepositoryFactory implements Factory<GovernorService> {
  public final Provider<RepositoryApi> apiProvider;
  public final Provider<DeviceCode> deviceCodeProvider;
  public final Provider<AppSchedulers> schedulersProvider;
  /**
   * Named throttleProvider but typed Provider<AbTestMap>; its value goes to the fourth
   * GovernorService constructor parameter.
   */
  public final Provider<AbTestMap> throttleProvider;
  public final Provider<FeatureFlagMap> analyticsProvider;
  /**
   * GovernorMembersInjector stores a Provider<AbTestAnalyticsTracker>, but this factory resolves
   * the tracker in get() and hands the service the instance.
   */
  public final Provider<AbTestAnalyticsTracker> injectorProvider;

  public GovernorRepositoryFactory(Provider<RepositoryApi> apiProvider,
      Provider<DeviceCode> deviceCodeProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<AbTestMap> throttleProvider, Provider<FeatureFlagMap> analyticsProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    this.apiProvider = apiProvider;
    this.deviceCodeProvider = deviceCodeProvider;
    this.schedulersProvider = schedulersProvider;
    this.throttleProvider = throttleProvider;
    this.analyticsProvider = analyticsProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public GovernorService get() {
    // The providers are called left to right. If any of them throws, the rest are not called and
    // no service is built.
    return newInstance(apiProvider.get(), deviceCodeProvider.get(), schedulersProvider.get(), throttleProvider.get(), analyticsProvider.get(), injectorProvider.get());
  }

  public static GovernorRepositoryFactory create(Provider<RepositoryApi> apiProvider,
      Provider<DeviceCode> deviceCodeProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<AbTestMap> throttleProvider, Provider<FeatureFlagMap> analyticsProvider,
      Provider<AbTestAnalyticsTracker> injectorProvider) {
    return new GovernorRepositoryFactory(apiProvider, deviceCodeProvider, schedulersProvider, throttleProvider, analyticsProvider, injectorProvider);
  }

  public static GovernorService newInstance(RepositoryApi api, DeviceCode deviceCode,
      AppSchedulers schedulers, AbTestMap throttle, FeatureFlagMap analytics,
      AbTestAnalyticsTracker injector) {
    return new GovernorService(api, deviceCode, schedulers, throttle, analytics, injector);
  }
}

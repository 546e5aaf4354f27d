/*
 * Fills three fields of a GridTabLeanbackFragment, although the injector's name says
 * LeanbackGridFragment. The constructor stores the providers. injectMembers calls get() on each
 * one and passes the value to a public static setter that assigns the field directly.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid;

import javax.inject.Provider;

import com.raltemex.app.feature.uiFragments.BrowseAnalytics;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.error.ErrorMapper;

import dagger.MembersInjector;

public final class LeanbackGridFragmentMembersInjector implements MembersInjector<GridTabLeanbackFragment> {
  /**
   * Supplies an ErrorMapper, stored in errorCodeMapper.
   */
  private final Provider<ErrorMapper> errorCodeMapperProvider;
  /**
   * Supplies an AbTestsProvider, which the fragment keeps under the name analyticsGovernor.
   */
  private final Provider<AbTestsProvider> analyticsGovernorProvider;
  /**
   * Yields a factory, so the fragment gets a BrowseAnalytics.AnalyticsFactory rather than an
   * analytics instance.
   */
  private final Provider<BrowseAnalytics.AnalyticsFactory> analyticsFactoryProvider;

  public LeanbackGridFragmentMembersInjector(Provider<ErrorMapper> errorCodeMapperProvider, Provider<AbTestsProvider> analyticsGovernorProvider, Provider<BrowseAnalytics.AnalyticsFactory> analyticsFactoryProvider) {
    this.errorCodeMapperProvider = errorCodeMapperProvider;
    this.analyticsGovernorProvider = analyticsGovernorProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public void injectMembers(GridTabLeanbackFragment instance) {
    injectErrorCodeMapper(instance, errorCodeMapperProvider.get());
    injectAnalyticsGovernor(instance, analyticsGovernorProvider.get());
    injectAnalyticsFactory(instance, analyticsFactoryProvider.get());
  }

  public static void injectErrorCodeMapper(GridTabLeanbackFragment instance, ErrorMapper errorCodeMapper) {
    instance.errorCodeMapper = errorCodeMapper;
  }

  public static void injectAnalyticsGovernor(GridTabLeanbackFragment instance, AbTestsProvider analyticsGovernor) {
    instance.analyticsGovernor = analyticsGovernor;
  }

  public static void injectAnalyticsFactory(
      GridTabLeanbackFragment instance,
      BrowseAnalytics.AnalyticsFactory analyticsFactory) {
    instance.analyticsFactory = analyticsFactory;
  }
}

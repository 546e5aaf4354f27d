package com.raltemex.app.feature.uiFragments.leanback.grid;

import com.raltemex.app.feature.uiFragments.BrowseAnalytics;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.error.ErrorMapper;

import dagger.MembersInjector;

/**
 * Despite its name, this fills GridTabLeanbackFragment's error mapper, A/B tests provider and
 * browse analytics factory, each in its own field.
 */
public final class LeanbackGridFragmentMembersInjector implements MembersInjector<GridTabLeanbackFragment> {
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

/*
 * Dagger members injector that sets the governor field of SearchLeanbackActivity to the
 * AbTestsProvider taken from its provider.
 */
package com.raltemex.app.feature.search.ui.leanback;

import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLeanbackActivityMembersInjector implements MembersInjector<SearchLeanbackActivity> {
  @Override
  public void injectMembers(SearchLeanbackActivity instance) {
    // The provider is resolved on every injection, so each activity receives whatever the binding
    // supplies at that moment.
    injectAnalyticsGovernor(instance, analyticsGovernorProvider.get());
  }

  public static void injectAnalyticsGovernor(SearchLeanbackActivity instance,
      AbTestsProvider analyticsGovernor) {
    instance.governor = analyticsGovernor;
  }

  private final Provider<AbTestsProvider> analyticsGovernorProvider;

  public SearchLeanbackActivityMembersInjector(
      Provider<AbTestsProvider> analyticsGovernorProvider) {
    this.analyticsGovernorProvider = analyticsGovernorProvider;
  }
}

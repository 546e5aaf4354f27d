/*
 * Dagger members injector for GridTabActivity. On each injectMembers call it asks the provider for
 * a NavigationAnalytics and hands it to the static setter, which other code can also call with an
 * instance it already holds.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import javax.inject.Provider;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;

/**
 * Assigns the navigationAnalytics field of a GridTabActivity directly.
 */
public final class GridTabActivityMembersInjector implements MembersInjector<GridTabActivity> {
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  public GridTabActivityMembersInjector(Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  @Override
  public void injectMembers(GridTabActivity instance) {
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
  }

  public static void injectNavigationAnalytics(GridTabActivity instance, NavigationAnalytics navigationAnalytics) {
    // This plain field write needs the activity's field to be visible to this package.
    instance.navigationAnalytics = navigationAnalytics;
  }
}

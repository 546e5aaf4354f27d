package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;

/**
 * Assigns the navigator field of a GridTabActivity directly.
 */
public final class GridTabActivityMembersInjector implements MembersInjector<GridTabActivity> {
  public GridTabActivityMembersInjector() { }

  public static void injectNavigator(GridTabActivity instance, NavigationAnalytics navigator) {
    instance.navigator = navigator;
  }
}

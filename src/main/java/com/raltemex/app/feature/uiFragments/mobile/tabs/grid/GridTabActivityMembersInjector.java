package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import javax.inject.Provider;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;

/**
 * Assigns the navigator field of a GridTabActivity directly.
 */
public final class GridTabActivityMembersInjector implements MembersInjector<GridTabActivity> {
  private final Provider<NavigationAnalytics> navigatorProvider;

  public GridTabActivityMembersInjector(Provider<NavigationAnalytics> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(GridTabActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(GridTabActivity instance, NavigationAnalytics navigator) {
    instance.navigationAnalytics = navigator;
  }
}

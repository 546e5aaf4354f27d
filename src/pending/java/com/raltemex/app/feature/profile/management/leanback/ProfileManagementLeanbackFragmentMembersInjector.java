package com.raltemex.app.feature.profile.management.leanback;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;

public final class ProfileManagementLeanbackFragmentMembersInjector implements MembersInjector<ProfileManagementLeanbackFragment> {
  /**
   * Despite the method name, this sets navigationAnalytics, which must stay a non-private field
   * reachable from this package.
   */
  public static void injectNavigator(ProfileManagementLeanbackFragment instance,
      NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}

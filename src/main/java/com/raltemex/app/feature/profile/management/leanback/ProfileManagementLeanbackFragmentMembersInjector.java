/*
 * Gives a ProfileManagementLeanbackFragment its NavigationAnalytics. injectMembers draws one value
 * from the stored provider on each call and passes it to the static injectNavigator, which can
 * also be called directly with a value already in hand.
 */
package com.raltemex.app.feature.profile.management.leanback;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileManagementLeanbackFragmentMembersInjector implements MembersInjector<ProfileManagementLeanbackFragment> {
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  public ProfileManagementLeanbackFragmentMembersInjector(Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  public static MembersInjector<ProfileManagementLeanbackFragment> create(Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    return new ProfileManagementLeanbackFragmentMembersInjector(navigationAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProfileManagementLeanbackFragment instance) {
    // Asks the provider for a value on every injection.
    injectNavigator(instance, navigationAnalyticsProvider.get());
  }

  /**
   * Stores the argument in the fragment's navigationAnalytics field unchanged, and a second call
   * replaces the earlier value. A null instance throws NullPointerException.
   */
  public static void injectNavigator(ProfileManagementLeanbackFragment instance,
      NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}

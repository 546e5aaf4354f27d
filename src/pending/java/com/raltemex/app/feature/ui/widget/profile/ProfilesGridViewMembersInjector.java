package com.raltemex.app.feature.ui.widget.profile;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Injects two separate fields into ProfilesGridView. Neither setter checks for null, and neither
 * depends on the other.
 */
public final class ProfilesGridViewMembersInjector implements MembersInjector<ProfilesGridView> {
  /**
   * Despite the method name, the value stored is an AbTestsProvider.
   */
  public static void injectAnalyticsGovernor(ProfilesGridView instance,
      AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  public static void injectLeanbackDetector(ProfilesGridView instance,
      UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}

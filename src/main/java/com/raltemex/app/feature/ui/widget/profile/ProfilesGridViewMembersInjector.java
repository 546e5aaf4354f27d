/*
 * Injects an AbTestsProvider and a UserLeanbackDetector into a ProfilesGridView through Dagger's
 * MembersInjector. injectMembers resolves the A/B-test provider before the detector and passes
 * each value to a static setter. Each setter writes one field of the view directly.
 */
package com.raltemex.app.feature.ui.widget.profile;

import javax.inject.Provider;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class ProfilesGridViewMembersInjector implements MembersInjector<ProfilesGridView> {
  private final Provider<AbTestsProvider> abTestsProviderProvider;
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public ProfilesGridViewMembersInjector(Provider<AbTestsProvider> abTestsProviderProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public void injectMembers(ProfilesGridView instance) {
    injectAnalyticsGovernor(instance, abTestsProviderProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
  }

  /**
   * Writes the view's abTestsProvider field; usable on its own when a value is already at hand.
   */
  public static void injectAnalyticsGovernor(ProfilesGridView instance,
      AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  /**
   * Writes userLeanbackDetector on the view; injectMembers calls this second, after the A/B-test
   * provider is set.
   */
  public static void injectLeanbackDetector(ProfilesGridView instance,
      UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}

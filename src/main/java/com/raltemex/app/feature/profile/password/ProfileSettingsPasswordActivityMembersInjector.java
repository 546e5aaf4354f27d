/*
 * Gives a ProfileSettingsPasswordActivity its UserLeanbackDetector. injectMembers fetches one
 * detector from the stored provider and passes it to the static injectLeanbackDetector, which
 * assigns the activity's userLeanbackDetector field.
 */
package com.raltemex.app.feature.profile.password;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileSettingsPasswordActivityMembersInjector implements MembersInjector<ProfileSettingsPasswordActivity> {
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public ProfileSettingsPasswordActivityMembersInjector(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  public static MembersInjector<ProfileSettingsPasswordActivity> create(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    return new ProfileSettingsPasswordActivityMembersInjector(userLeanbackDetectorProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsPasswordActivity instance) {
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

    /**
     * Assigns the detector directly with no null check. The field must be reachable from this
     * package, and a repeat call replaces the earlier detector.
     */
    public static void injectLeanbackDetector(ProfileSettingsPasswordActivity instance, UserLeanbackDetector userLeanbackDetector) {
        instance.userLeanbackDetector = userLeanbackDetector;
    }
}

/*
 * Gives an AvatarView its UserLeanbackDetector through Dagger's MembersInjector. Each
 * injectMembers call asks the stored Provider for a detector and passes it to the static setter.
 * That setter assigns the view's userLeanbackDetector field directly, so the field cannot be
 * private.
 */
package com.raltemex.app.feature.ui.widget.profile;

import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class AvatarViewMembersInjector implements MembersInjector<AvatarView> {
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public AvatarViewMembersInjector(Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public void injectMembers(AvatarView instance) {
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
  }

  public static void injectLeanbackDetector(AvatarView instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}

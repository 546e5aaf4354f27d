package com.raltemex.app.feature.ui.widget.profile;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Sets the detector on AvatarView directly; a null argument is stored unchanged.
 */
public final class AvatarViewMembersInjector implements MembersInjector<AvatarView> {
  public static void injectLeanbackDetector(AvatarView instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}

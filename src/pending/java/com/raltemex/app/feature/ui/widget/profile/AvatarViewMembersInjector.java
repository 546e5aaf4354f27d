package com.raltemex.app.feature.ui.widget.profile;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.a_2;

/**
 * Sets the detector on AvatarView directly; a null argument is stored unchanged.
 */
public final class AvatarViewMembersInjector implements a_2<AvatarView> {
  public static void injectLeanbackDetector(AvatarView instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}

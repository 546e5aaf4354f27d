package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

/**
 * Writes the UserLeanbackDetector into a PosterCell field with no null check.
 */
public final class LeanbackDetector_MembersInjector implements dagger.a_2<PosterCell> {
  public static void injectLeanbackDetector(PosterCell instance,
      UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

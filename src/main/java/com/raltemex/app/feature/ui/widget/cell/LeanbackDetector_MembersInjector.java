/*
 * Assigns a UserLeanbackDetector to a PosterCell's userLeanbackDetector field. Each injectMembers
 * call takes one value from the Provider and hands it to the static injectLeanbackDetector. That
 * method does the plain field write and can be used on its own when a detector is already at hand.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

public final class LeanbackDetector_MembersInjector implements MembersInjector<PosterCell> {
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public LeanbackDetector_MembersInjector(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  @Override
  public void injectMembers(PosterCell instance) {
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  public static void injectLeanbackDetector(PosterCell instance,
      UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

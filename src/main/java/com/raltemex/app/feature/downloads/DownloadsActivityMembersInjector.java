/*
 * Fills the userLeanbackDetector field of an existing DownloadsActivity from a provider. The
 * provider is resolved on each injectMembers call.
 */
package com.raltemex.app.feature.downloads;

import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class DownloadsActivityMembersInjector implements MembersInjector<DownloadsActivity> {
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public DownloadsActivityMembersInjector(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  @Override
  public void injectMembers(DownloadsActivity instance) {
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  /**
   * A plain field write, so DownloadsActivity must expose this field to code in the same package.
   */
  public static void injectLeanbackDetector(DownloadsActivity instance, UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

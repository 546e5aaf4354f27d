/*
 * Dagger members injector for SimpleRowItemView. On each injectMembers call it fetches a
 * UserLeanbackDetector from its provider and writes it into the view's userLeanbackDetector field
 * through the static setter, which other code can also call with a detector it already holds.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems;

import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class NetworkRowItemViewMembersInjector implements MembersInjector<SimpleRowItemView> {
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public NetworkRowItemViewMembersInjector(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  @Override
  public void injectMembers(SimpleRowItemView instance) {
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

  public static void injectLeanbackDetector(SimpleRowItemView instance,
      UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

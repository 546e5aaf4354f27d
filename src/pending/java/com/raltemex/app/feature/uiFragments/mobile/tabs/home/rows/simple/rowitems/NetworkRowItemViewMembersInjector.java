package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Assigns the userLeanbackDetector field of a SimpleRowItemView directly.
 */
public final class NetworkRowItemViewMembersInjector implements MembersInjector<SimpleRowItemView> {
  public NetworkRowItemViewMembersInjector() { }

  public static void injectLeanbackDetector(SimpleRowItemView instance,
      UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

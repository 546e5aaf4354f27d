package com.raltemex.app.feature.downloads;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Assigns the leanback detector field directly; the field is unset until this runs.
 */
public final class DownloadsActivityMembersInjector implements MembersInjector<DownloadsActivity> {
  public static void injectLeanbackDetector(DownloadsActivity instance, UserLeanbackDetector userLeanbackDetector) {
    instance.userLeanbackDetector = userLeanbackDetector;
  }
}

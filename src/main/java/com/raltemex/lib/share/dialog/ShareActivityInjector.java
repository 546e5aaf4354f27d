/*
 * Writes a ShareAnalytics into a ShareActivity's shareEventLogger field through the static
 * injectShareEventLogger; no other field of the activity is set here.
 */
package com.raltemex.lib.share.dialog;

import com.raltemex.lib.share.ShareAnalytics;

import dagger.MembersInjector;

/**
 * Injects ShareActivity
 *
 */
public final class ShareActivityInjector implements MembersInjector<ShareActivity> {

  @Override
  public void injectMembers(ShareActivity instance) {
    // Members are injected through injectShareEventLogger.
  }

  public static void injectShareEventLogger(ShareActivity instance, ShareAnalytics shareEventLogger) {
    instance.shareEventLogger = shareEventLogger;
  }
}

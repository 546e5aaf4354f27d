/*
 * Dagger members injector for ShareBroadcastReceiver; injectMembers sets nothing, and in this
 * class the tracker reaches shareEventLogger through the static injectTracker.
 */
package com.raltemex.lib.share;

import dagger.MembersInjector;

public final class ShareBroadcastReceiver_MembersInjector implements MembersInjector<ShareBroadcastReceiver> {
  @Override
  public void injectMembers(ShareBroadcastReceiver instance) {
    // Members are injected through injectTracker.
  }

  public static void injectTracker(ShareBroadcastReceiver instance, ShareAnalytics tracker) {
    instance.shareEventLogger = tracker;
  }
}

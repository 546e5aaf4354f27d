package com.raltemex.app.injection;

import com.raltemex.lib.share.ShareBroadcastReceiver;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ShareBroadcastReceiver}.
 */
public interface ShareBroadcastInjector extends AndroidInjector<ShareBroadcastReceiver> {

  /**
   * A factory class to create instances of [ShareBroadcastInjector].
   */
  interface Builder extends AndroidInjector.Factory<ShareBroadcastReceiver> {
  }
}

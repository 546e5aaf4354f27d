package com.raltemex.app.injection;

import com.raltemex.lib.share.dialog.ShareActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ShareActivity}.
 */
public interface ShareInjector extends AndroidInjector<ShareActivity> {

  /**
   * A factory class to create instances of [ShareInjector].
   */
  interface Builder extends AndroidInjector.Factory<ShareActivity> {
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SignOutLeanbackActivity}.
 */
public interface SignOutLeanbackInjector extends AndroidInjector<SignOutLeanbackActivity> {

  /**
   * A factory class to create instances of [SignOutLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<SignOutLeanbackActivity> {
  }
}

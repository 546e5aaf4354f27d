package com.raltemex.app.injection;

import com.raltemex.app.feature.auth.ui.leanback.SignUpLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SignUpLeanbackActivity}.
 */
public interface SignUpLeanbackInjector extends AndroidInjector<SignUpLeanbackActivity> {

  /**
   * A factory class to create instances of [SignUpLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<SignUpLeanbackActivity> {
  }
}

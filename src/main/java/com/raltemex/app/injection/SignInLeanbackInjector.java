package com.raltemex.app.injection;

import com.raltemex.app.feature.auth.ui.leanback.signin.SignInLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SignInLeanbackActivity}.
 */
public interface SignInLeanbackInjector extends AndroidInjector<SignInLeanbackActivity> {

  /**
   * A factory class to create instances of [SignInLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<SignInLeanbackActivity> {
  }
}

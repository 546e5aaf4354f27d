package com.raltemex.app.injection;

import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link EmailSignInActivity}.
 */
public interface EmailSignInInjector extends AndroidInjector<EmailSignInActivity> {

  /**
   * A factory class to create instances of [EmailSignInInjector].
   */
  interface Builder extends AndroidInjector.Factory<EmailSignInActivity> {
  }
}

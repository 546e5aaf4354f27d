package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.forgotpassword.leanback.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ForgotPasswordFragment}.
 */
public interface ForgotPasswordLeanbackInjector extends AndroidInjector<ForgotPasswordFragment> {

  /**
   * A factory class to create instances of [ForgotPasswordLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<ForgotPasswordFragment> {
  }
}

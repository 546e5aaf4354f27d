package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.forgotpassword.mobile.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ForgotPasswordFragment}.
 */
public interface ForgotPasswordInjector extends AndroidInjector<ForgotPasswordFragment> {

  /**
   * A factory class to create instances of [ForgotPasswordInjector].
   */
  interface Builder extends AndroidInjector.Factory<ForgotPasswordFragment> {
  }
}

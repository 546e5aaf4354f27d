package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptMobileFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ParentalControlPromptMobileFragment}.
 */
public interface ParentalMobileFragmentInjector extends AndroidInjector<ParentalControlPromptMobileFragment> {

  /**
   * A factory class to create instances of [ParentalMobileFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<ParentalControlPromptMobileFragment> {
  }
}

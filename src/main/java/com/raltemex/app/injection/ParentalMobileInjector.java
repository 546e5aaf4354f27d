package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.parental.mobile.ParentalControlFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ParentalControlFragment}.
 */
public interface ParentalMobileInjector extends AndroidInjector<ParentalControlFragment> {

  /**
   * A factory class to create instances of [ParentalMobileInjector].
   */
  interface Builder extends AndroidInjector.Factory<ParentalControlFragment> {
  }
}

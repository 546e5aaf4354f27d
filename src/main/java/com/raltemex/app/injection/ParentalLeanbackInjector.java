package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.parental.leanback.ParentalControlLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ParentalControlLeanbackFragment}.
 */
public interface ParentalLeanbackInjector extends AndroidInjector<ParentalControlLeanbackFragment> {

  /**
   * A factory class to create instances of [ParentalLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<ParentalControlLeanbackFragment> {
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.personalizekids.mobile.PersonalizeKidsMobileFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link PersonalizeKidsMobileFragment}.
 */
public interface PersonalizeKidsMobileInjector extends AndroidInjector<PersonalizeKidsMobileFragment> {

  /**
   * A factory class to create instances of [PersonalizeKidsMobileInjector].
   */
  interface Builder extends AndroidInjector.Factory<PersonalizeKidsMobileFragment> {
  }
}

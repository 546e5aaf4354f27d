package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.personalizekids.leanback.PersonalizeKidsLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link PersonalizeKidsLeanbackFragment}.
 */
public interface PersonalizeKidsLeanbackInjector extends AndroidInjector<PersonalizeKidsLeanbackFragment> {

  /**
   * A factory class to create instances of [PersonalizeKidsLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<PersonalizeKidsLeanbackFragment> {
  }
}

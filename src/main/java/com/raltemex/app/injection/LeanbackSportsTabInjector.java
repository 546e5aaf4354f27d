package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.leanback.NewSportLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link NewSportLeanbackFragment}.
 */
public interface LeanbackSportsTabInjector extends AndroidInjector<NewSportLeanbackFragment> {

  /**
   * A factory class to create instances of [LeanbackSportsTabInjector].
   */
  interface Builder extends AndroidInjector.Factory<NewSportLeanbackFragment> {
  }
}

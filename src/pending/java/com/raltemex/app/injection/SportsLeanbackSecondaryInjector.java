package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.leanback.SportsLeanbackSecondaryFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SportsLeanbackSecondaryFragment}.
 */
public interface SportsLeanbackSecondaryInjector extends AndroidInjector<SportsLeanbackSecondaryFragment> {

  /**
   * A factory class to create instances of [SportsLeanbackSecondaryInjector].
   */
  interface Builder extends AndroidInjector.Factory<SportsLeanbackSecondaryFragment> {
  }
}

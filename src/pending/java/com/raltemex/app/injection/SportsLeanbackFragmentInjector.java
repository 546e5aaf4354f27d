package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.leanback.SportsLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SportsLeanbackFragment}.
 */
public interface SportsLeanbackFragmentInjector extends AndroidInjector<SportsLeanbackFragment> {

  /**
   * A factory class to create instances of [SportsLeanbackFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<SportsLeanbackFragment> {
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.leanback.grid.GridTabLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link GridTabLeanbackFragment}.
 */
public interface LeanbackGridFragmentInjector extends AndroidInjector<GridTabLeanbackFragment> {

  /**
   * A factory class to create instances of [LeanbackGridFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<GridTabLeanbackFragment> {
  }
}

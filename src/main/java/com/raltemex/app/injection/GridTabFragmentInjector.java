package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link GridTabFragment}.
 */
public interface GridTabFragmentInjector extends AndroidInjector<GridTabFragment> {

  /**
   * A factory class to create instances of [GridTabFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<GridTabFragment> {
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link GridTabActivity}.
 */
public interface GridTabInjector extends AndroidInjector<GridTabActivity> {

  /**
   * A factory class to create instances of [GridTabInjector].
   */
  interface Builder extends AndroidInjector.Factory<GridTabActivity> {
  }
}

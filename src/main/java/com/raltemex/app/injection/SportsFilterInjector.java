package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.filter.view.FilterBottomSheet;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link FilterBottomSheet}.
 */
public interface SportsFilterInjector extends AndroidInjector<FilterBottomSheet> {

  /**
   * A factory class to create instances of [SportsFilterInjector].
   */
  interface Builder extends AndroidInjector.Factory<FilterBottomSheet> {
  }
}

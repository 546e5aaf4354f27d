package com.raltemex.app.injection;

import com.raltemex.app.feature.search.mobile.view.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SearchActivity}.
 */
public interface SearchInjector extends AndroidInjector<SearchActivity> {

  /**
   * A factory class to create instances of [SearchInjector].
   */
  interface Builder extends AndroidInjector.Factory<SearchActivity> {
  }
}

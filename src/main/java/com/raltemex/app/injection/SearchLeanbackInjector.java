package com.raltemex.app.injection;

import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SearchLeanbackActivity}.
 */
public interface SearchLeanbackInjector extends AndroidInjector<SearchLeanbackActivity> {

  /**
   * A factory class to create instances of [SearchLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<SearchLeanbackActivity> {
  }
}

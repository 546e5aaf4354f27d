package com.raltemex.app.injection;

import com.raltemex.app.feature.search.ui.leanback.SearchLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SearchLeanbackFragment}.
 */
public interface SearchLeanbackFragmentInjector extends AndroidInjector<SearchLeanbackFragment> {

  /**
   * A factory class to create instances of SearchLeanbackFragmentInjector.
   */
  interface Builder extends AndroidInjector.Factory<SearchLeanbackFragment> {
  }
}

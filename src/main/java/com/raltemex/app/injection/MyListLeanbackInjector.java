package com.raltemex.app.injection;

import com.raltemex.app.feature.myList.ui.leanback.MyListLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link MyListLeanbackFragment}.
 */
public interface MyListLeanbackInjector extends AndroidInjector<MyListLeanbackFragment> {

  /**
   * A factory class to create instances of [MyListLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<MyListLeanbackFragment> {
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.newSection.NewSectionFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for the {@link NewSectionFragment}.
 */
public interface NewSectionInjector extends AndroidInjector<NewSectionFragment> {

  /**
   * A factory class to create instances of [NewSectionInjector].
   */
  interface Builder extends AndroidInjector.Factory<NewSectionFragment> {
  }
}

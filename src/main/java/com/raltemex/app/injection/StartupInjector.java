package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.leanback.StartupActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link StartupActivity}.
 */
public interface StartupInjector extends AndroidInjector<StartupActivity> {

  /**
   * A factory class to create instances of [StartupInjector].
   */
  interface Builder extends AndroidInjector.Factory<StartupActivity> {
  }
}

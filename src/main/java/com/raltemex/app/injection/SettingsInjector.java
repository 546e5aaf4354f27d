package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SettingsActivity}.
 */
public interface SettingsInjector extends AndroidInjector<SettingsActivity> {

  /**
   * A factory class to create instances of [SettingsInjector].
   */
  interface Builder extends AndroidInjector.Factory<SettingsActivity> {
  }
}

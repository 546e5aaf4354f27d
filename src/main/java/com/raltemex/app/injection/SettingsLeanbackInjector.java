package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link SettingsLeanbackFragment}.
 */
public interface SettingsLeanbackInjector extends AndroidInjector<SettingsLeanbackFragment> {

  /**
   * A factory class to create instances of [SettingsLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<SettingsLeanbackFragment> {
  }
}

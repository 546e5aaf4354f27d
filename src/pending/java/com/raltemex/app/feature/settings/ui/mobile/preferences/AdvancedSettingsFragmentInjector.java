package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.lib.info.AdvancedSettings;

import dagger.MembersInjector;

/**
 * Assigns advancedSettings on AdvancedPreferencesFragment.
 */
public final class AdvancedSettingsFragmentInjector implements MembersInjector<AdvancedPreferencesFragment> {
  public static void injectAdvancedSettings(AdvancedPreferencesFragment instance,
      AdvancedSettings advancedSettings) {
    instance.advancedSettings = advancedSettings;
  }
}

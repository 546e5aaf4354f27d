package com.raltemex.app.feature.settings.ui.mobile;

import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;

import dagger.MembersInjector;

/**
 * Assigns settingsStore on SettingsActivity.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  public static void injectSettingsStore(SettingsActivity instance,
      SettingsAnalyticsTracker settingsStore) {
    instance.settingsStore = settingsStore;
  }
}

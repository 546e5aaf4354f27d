package com.raltemex.app.feature.settings.ui.mobile;

import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns settingsStore on SettingsActivity.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsAnalyticsTracker> settingsStoreProvider;

  public SettingsActivityInjector(Provider<SettingsAnalyticsTracker> settingsStoreProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsAnalyticsTracker> settingsStoreProvider) {
    return new SettingsActivityInjector(settingsStoreProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectSettingsStore(instance, settingsStoreProvider.get());
  }

  public static void injectSettingsStore(SettingsActivity instance,
      SettingsAnalyticsTracker settingsStore) {
    instance.settingsStore = settingsStore;
  }
}

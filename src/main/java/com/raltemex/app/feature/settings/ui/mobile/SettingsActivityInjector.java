/*
 * Dagger members injector for SettingsActivity. Each injectMembers call takes one
 * SettingsAnalyticsTracker from the provider and writes it into the public field through the
 * static helper. That helper can also be called directly with an instance already in hand.
 */
package com.raltemex.app.feature.settings.ui.mobile;

import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns settingsAnalytics on SettingsActivity.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider;

  public SettingsActivityInjector(Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider) {
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider) {
    return new SettingsActivityInjector(settingsAnalyticsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is read at injection time, not at construction, so its value is resolved for
    // each activity instance.
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
  }

  public static void injectSettingsAnalytics(SettingsActivity instance,
      SettingsAnalyticsTracker settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }
}

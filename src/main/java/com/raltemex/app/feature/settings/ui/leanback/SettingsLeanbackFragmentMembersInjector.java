/*
 * Dagger members injector that sets the analytics field of SettingsLeanbackFragment to a
 * SettingsAnalyticsTracker taken from its provider.
 */
package com.raltemex.app.feature.settings.ui.leanback;

import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLeanbackFragmentMembersInjector implements MembersInjector<SettingsLeanbackFragment> {
  @Override
  public void injectMembers(SettingsLeanbackFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(SettingsLeanbackFragment instance,
      SettingsAnalyticsTracker analytics) {
    // Writes the field directly, so the fragment's analytics field cannot be private.
    instance.analytics = analytics;
  }

  private final Provider<SettingsAnalyticsTracker> analyticsProvider;

  public SettingsLeanbackFragmentMembersInjector(
      Provider<SettingsAnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}

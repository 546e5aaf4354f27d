/*
 * Fills the four dependency fields of an AboutPreferenceFragment from providers handed over at
 * construction. The constructor and create only store one Provider per field. injectMembers then
 * calls get on each provider once, in a fixed order, and passes each result to a static setter
 * that writes the matching field on the fragment. The static setters can also be called on their
 * own to set a single field. Each injectMembers call asks the providers again, so whether two
 * fragments get the same object depends on how each provider is bound.
 */
package com.raltemex.app.feature.about.ui.leanback;

import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.utils.DrmAvailability;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutLeanbackMembersInjector
    implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider;

  private final Provider<DrmAvailability> drmAvailabilityProvider;

  private final Provider<WebViewIntentFactory> intentBuilderProvider;

  private final Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider;

  /**
   * Only stores the providers and does not call them, so nothing is resolved until injectMembers
   * runs.
   */
  public AboutLeanbackMembersInjector(Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider, Provider<DrmAvailability> drmAvailabilityProvider, Provider<WebViewIntentFactory> intentBuilderProvider, Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider) {
    this.advancedSettingsHelperProvider = advancedSettingsHelperProvider;
    this.drmAvailabilityProvider = drmAvailabilityProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider, Provider<DrmAvailability> drmAvailabilityProvider, Provider<WebViewIntentFactory> intentBuilderProvider, Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider) {
    return new AboutLeanbackMembersInjector(advancedSettingsHelperProvider, drmAvailabilityProvider, intentBuilderProvider, settingsAnalyticsProvider);
  }

  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    // Providers are resolved here, at injection time, in this order; if one throws, the fields set
    // after it stay unassigned.
    injectRouter(instance, advancedSettingsHelperProvider.get());
    injectDrmAvailability(instance, drmAvailabilityProvider.get());
    injectWebView(instance, intentBuilderProvider.get());
    injectSettings(instance, settingsAnalyticsProvider.get());
  }

  /**
   * Assigns only the advancedSettingsHelper field; a null argument is stored without a check.
   */
  public static void injectRouter(AboutPreferenceFragment instance,
      AdvancedSettingsHelper advancedSettingsHelper) {
    instance.advancedSettingsHelper = advancedSettingsHelper;
  }

  public static void injectDrmAvailability(AboutPreferenceFragment instance,
      DrmAvailability drmAvailability) {
    instance.drmAvailability = drmAvailability;
  }

  public static void injectWebView(
      AboutPreferenceFragment instance,
      WebViewIntentFactory intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectSettings(AboutPreferenceFragment instance,
      SettingsAnalyticsTracker settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }
}

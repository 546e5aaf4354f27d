package com.raltemex.app.feature.about.ui.leanback;

import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.utils.DrmAvailability;

import dagger.MembersInjector;

/**
 * Field setters for AboutPreferenceFragment. Each one writes a package-visible field directly and
 * does no null check, so a null argument is stored as given.
 */
public final class AboutLeanbackMembersInjector
    implements MembersInjector<AboutPreferenceFragment> {

  public static void injectRouter(AboutPreferenceFragment instance,
      AdvancedSettingsHelper advancedSettingsHelper) {
    instance.advancedSettingsHelper = advancedSettingsHelper;
  }

  public static void injectDrmAvailability(AboutPreferenceFragment instance,
      DrmAvailability drmAvailability) {
    instance.drmAvailability = drmAvailability;
  }

  /**
   * Stores the factory in intentBuilder. Intents are built later by the fragment, not here.
   */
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

package com.raltemex.app.feature.about.ui.mobile;

import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.utils.DrmAvailability;

import dagger.MembersInjector;

/**
 * Field setters for AboutFragment. Each one assigns a field directly and does no null check, so
 * null is stored as is.
 */
public final class AboutMobileMembersInjector implements MembersInjector<AboutFragment> {

  public static void injectRouter(AboutFragment instance,
      AdvancedSettingsHelper advancedSettingsHelper) {
    instance.advancedSettingsHelper = advancedSettingsHelper;
  }

  /**
   * Stores the factory itself. No dialog builder is created at injection time.
   */
  public static void injectDialogBuilder(AboutFragment instance,
      DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  public static void injectDrmAvailability(AboutFragment instance,
      DrmAvailability drmAvailability) {
    instance.drmAvailability = drmAvailability;
  }

  public static void injectWebView(
      AboutFragment instance,
      WebViewIntentFactory intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}

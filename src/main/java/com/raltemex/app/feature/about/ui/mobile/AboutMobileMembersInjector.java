/*
 * Fills the four dependency fields of an AboutFragment from stored providers, in the same way as
 * the leanback variant but with a dialog builder factory in place of the analytics tracker. create
 * and the constructor keep one Provider per field. injectMembers resolves each provider once and
 * hands the value to a static setter that assigns one field on the fragment. The setters are
 * public and static, so a single field can be set without going through injectMembers. Nothing is
 * cached here: every injectMembers call asks each provider again.
 */
package com.raltemex.app.feature.about.ui.mobile;

import com.raltemex.app.feature.about.ui.AdvancedSettingsHelper;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.utils.DrmAvailability;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutMobileMembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider;

  private final Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider;

  private final Provider<DrmAvailability> drmAvailabilityProvider;

  private final Provider<WebViewIntentFactory> intentBuilderProvider;

  /**
   * Keeps the providers unresolved; their get methods are first called from injectMembers.
   */
  public AboutMobileMembersInjector(Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<DrmAvailability> drmAvailabilityProvider, Provider<WebViewIntentFactory> intentBuilderProvider) {
    this.advancedSettingsHelperProvider = advancedSettingsHelperProvider;
    this.baseDialogBuilderFactoryProvider = baseDialogBuilderFactoryProvider;
    this.drmAvailabilityProvider = drmAvailabilityProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AdvancedSettingsHelper> advancedSettingsHelperProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<DrmAvailability> drmAvailabilityProvider, Provider<WebViewIntentFactory> intentBuilderProvider) {
    return new AboutMobileMembersInjector(advancedSettingsHelperProvider, baseDialogBuilderFactoryProvider, drmAvailabilityProvider, intentBuilderProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Fields are written in this order, one provider call each; a provider that throws stops the
    // sequence and leaves the later fields unset.
    injectRouter(instance, advancedSettingsHelperProvider.get());
    injectDialogBuilder(instance, baseDialogBuilderFactoryProvider.get());
    injectDrmAvailability(instance, drmAvailabilityProvider.get());
    injectWebView(instance, intentBuilderProvider.get());
  }

  public static void injectRouter(AboutFragment instance,
      AdvancedSettingsHelper advancedSettingsHelper) {
    instance.advancedSettingsHelper = advancedSettingsHelper;
  }

  /**
   * Stores the BuilderFactory itself, not a built dialog; the fragment gets a factory it can use
   * later.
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

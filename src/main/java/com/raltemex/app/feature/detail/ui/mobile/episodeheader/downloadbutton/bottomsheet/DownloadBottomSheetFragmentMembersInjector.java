/*
 * Injects five dependencies into a DownloadBottomSheetFragment: an AbTestsProvider, an
 * AnalyticsTracker2, DownloadQualitySettings, DevicePrefs and a ViewModelProvider.Factory. The
 * constructor stores one Provider per dependency. injectMembers resolves each provider and passes
 * the result to a matching static setter, and each setter writes one fragment field. A caller can
 * also use the static setters one at a time with values it already holds.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.DevicePrefs;

import dagger.MembersInjector;

public final class DownloadBottomSheetFragmentMembersInjector implements MembersInjector<DownloadBottomSheetFragment> {
  private final Provider<AbTestsProvider> governorProvider;
  private final Provider<AnalyticsTracker2> analyticsProvider;
  private final Provider<DownloadQualitySettings> defaultQualitySettingsProvider;
  private final Provider<DevicePrefs> devicePrefsProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DownloadBottomSheetFragmentMembersInjector(Provider<AbTestsProvider> governorProvider, Provider<AnalyticsTracker2> analyticsProvider, Provider<DownloadQualitySettings> defaultQualitySettingsProvider, Provider<DevicePrefs> devicePrefsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.governorProvider = governorProvider;
    this.analyticsProvider = analyticsProvider;
    this.defaultQualitySettingsProvider = defaultQualitySettingsProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DownloadBottomSheetFragment instance) {
    // Fields are filled in a fixed order, from the governor first to the view model factory last.
    // If a provider's get() throws, the fields after it stay unassigned for that call.
    injectGovernor(instance, governorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDefaultQualitySettings(instance, defaultQualitySettingsProvider.get());
    injectDevicePrefs(instance, devicePrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectGovernor(DownloadBottomSheetFragment instance,
      AbTestsProvider governor) {
    // The governor argument is stored in the field abTestsProvider, so the setter name and the
    // field name differ.
    instance.abTestsProvider = governor;
  }

  public static void injectAnalytics(DownloadBottomSheetFragment instance,
      AnalyticsTracker2 analytics) {
    instance.analytics = analytics;
  }

  public static void injectDefaultQualitySettings(DownloadBottomSheetFragment instance,
      DownloadQualitySettings defaultQualitySettings) {
    instance.defaultQualitySettings = defaultQualitySettings;
  }

  public static void injectDevicePrefs(DownloadBottomSheetFragment instance,
      DevicePrefs devicePrefs) {
    instance.devicePrefs = devicePrefs;
  }

  public static void injectViewModelFactory(DownloadBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stored under viewModelProviderFactory, while the setter uses the shorter name
    // injectViewModelFactory.
    instance.viewModelProviderFactory = viewModelFactory;
  }
}

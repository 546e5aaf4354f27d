/*
 * Dagger members injector for SettingsFragment. It holds one provider for each injected field, and
 * injectMembers draws a value from each one and assigns it through a matching static helper. The
 * fragment triggers this at the start of onCreatePreferences, which then reads advancedSettings,
 * abTestGovernor and settingsHelper. The other fields are used later in onActivityCreated and the
 * listeners.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.feature.settings.PreferenceChangeListener;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AbTestsProvider> abTestGovernorProvider;

  private final Provider<AdvancedSettings> advancedSettingsProvider;

  private final Provider<EventLogger> analyticsTrackerProvider;

  private final Provider<AppEventFactory> eventFactoryProvider;

  private final Provider<DownloadsToolkit> downloadsToolkitProvider;

  private final Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider;

  private final Provider<PreferenceChangeListener> settingsChangeListenerProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<WebViewIntentFactory> loginNavigatorProvider;

  /**
   * The parameter order must match create. Providers are only stored here and not called, so
   * nothing is resolved until injectMembers.
   */
  public SettingsFragmentInjector(Provider<AbTestsProvider> abTestGovernorProvider, Provider<AdvancedSettings> advancedSettingsProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<AppEventFactory> eventFactoryProvider, Provider<DownloadsToolkit> downloadsToolkitProvider, Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider, Provider<PreferenceChangeListener> settingsChangeListenerProvider, Provider<SettingsPresenter> presenterProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WebViewIntentFactory> loginNavigatorProvider) {
    this.abTestGovernorProvider = abTestGovernorProvider;
    this.advancedSettingsProvider = advancedSettingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.downloadsToolkitProvider = downloadsToolkitProvider;
    this.leanbackSwitcherHelperProvider = leanbackSwitcherHelperProvider;
    this.settingsChangeListenerProvider = settingsChangeListenerProvider;
    this.presenterProvider = presenterProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<SettingsFragment> create(Provider<AbTestsProvider> abTestGovernorProvider, Provider<AdvancedSettings> advancedSettingsProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<AppEventFactory> eventFactoryProvider, Provider<DownloadsToolkit> downloadsToolkitProvider, Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider, Provider<PreferenceChangeListener> settingsChangeListenerProvider, Provider<SettingsPresenter> presenterProvider, Provider<SettingsHelper> settingsHelperProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WebViewIntentFactory> loginNavigatorProvider) {
    return new SettingsFragmentInjector(abTestGovernorProvider, advancedSettingsProvider, analyticsTrackerProvider, eventFactoryProvider, downloadsToolkitProvider, leanbackSwitcherHelperProvider, settingsChangeListenerProvider, presenterProvider, settingsHelperProvider, userSessionStoreProvider, loginNavigatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider is called once for each injected fragment, in the order listed.
    injectAbTestGovernor(instance, abTestGovernorProvider.get());
    injectAdvancedSettings(instance, advancedSettingsProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectDownloadsToolkit(instance, downloadsToolkitProvider.get());
    injectLeanbackSwitcherHelper(instance, leanbackSwitcherHelperProvider.get());
    injectSettingsChangeListener(instance, settingsChangeListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectLoginNavigator(instance, loginNavigatorProvider.get());
  }

  public static void injectAbTestGovernor(SettingsFragment instance,
      AbTestsProvider abTestGovernor) {
    // Flag source that onCreatePreferences checks to decide whether to swap the bandwidth capping
    // entries.
    instance.abTestGovernor = abTestGovernor;
  }

  public static void injectAdvancedSettings(SettingsFragment instance,
      AdvancedSettings advancedSettings) {
    // Decides in onCreatePreferences whether the advanced screen entry stays.
    instance.advancedSettings = advancedSettings;
  }

  public static void injectAnalyticsTracker(SettingsFragment instance,
      EventLogger analyticsTracker) {
    // Receives the events logged by the TV layout, download quality, cellular download and
    // download-ask listeners.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventFactory(SettingsFragment instance,
      AppEventFactory eventFactory) {
    // Builds the events those listeners log.
    instance.eventFactory = eventFactory;
  }

  public static void injectDownloadsToolkit(SettingsFragment instance,
      DownloadsToolkit downloadsToolkit) {
    // Its download manager gets new network requirements when the cellular-download switch
    // changes.
    instance.downloadsToolkit = downloadsToolkit;
  }

  public static void injectLeanbackSwitcherHelper(SettingsFragment instance,
      LeanbackSwitcherHelper leanbackSwitcherHelper) {
    // Performs the layout restart whose result decides whether the TV layout switch keeps its new
    // value.
    instance.leanbackSwitcherHelper = leanbackSwitcherHelper;
  }

  public static void injectSettingsChangeListener(SettingsFragment instance,
      PreferenceChangeListener settingsChangeListener) {
    // Shared change listener for most data-usage preferences; the mobile-data listener also calls
    // it.
    instance.settingsChangeListener = settingsChangeListener;
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsPresenter presenter) {
    // Attached in onActivityCreated and detached in onDestroy; handles the manage-devices flow.
    instance.presenter = presenter;
  }

  public static void injectSettingsHelper(SettingsFragment instance,
      SettingsHelper settingsHelper) {
    // Supplies the stored values used for initial switch states, the quality summary and cellular
    // capping visibility.
    instance.settingsHelper = settingsHelper;
  }

  public static void injectUserSessionStore(SettingsFragment instance,
      UserSessionStore userSessionStore) {
    // Read in onActivityCreated to obtain currentSession.
    instance.userSessionStore = userSessionStore;
  }

  public static void injectLoginNavigator(SettingsFragment instance,
      WebViewIntentFactory loginNavigator) {
    // Builds the sign-in intent started with request code 36.
    instance.loginNavigator = loginNavigator;
  }
}

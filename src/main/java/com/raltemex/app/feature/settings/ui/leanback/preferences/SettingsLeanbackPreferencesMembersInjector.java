/*
 * Dagger members injector for SettingsLeanbackPreferencesFragment that holds thirteen providers
 * and writes one resolved value into each matching public field of the fragment. injectMembers
 * resolves every provider once per call, in constructor order. It hands each assignment to a
 * public static inject method, which a component may also call on its own. The fragment reads
 * these values in onCreatePreferences, its listeners and onDestroy.
 */
package com.raltemex.app.feature.settings.ui.leanback.preferences;

import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.navigation.lib.NavigationRouter;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.feature.settings.PreferenceChangeListener;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsPresenter;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsLeanbackPreferencesMembersInjector implements MembersInjector<SettingsLeanbackPreferencesFragment> {
  @Override
  public void injectMembers(SettingsLeanbackPreferencesFragment instance) {
    // Each provider is resolved once per call. The order of these calls does not matter to the
    // fragment, since no fragment code runs between the assignments.
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    injectAnalyticsEventFactory(instance, analyticsEventFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLeanbackSwitcherHelper(instance, leanbackSwitcherHelperProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSettingsChangeHandler(instance, settingsChangeHandlerProvider.get());
    injectChangeHandler(instance, changeHandlerProvider.get());
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectAdvancedSettings(instance, advancedSettingsProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectConsentManagerProvider(instance, consentManagerProviderProvider.get());
  }

  public static void injectAdvancedSettings(SettingsLeanbackPreferencesFragment instance,
      AdvancedSettings advancedSettings) {
    // The fragment checks isEnabled() on this value to decide whether the advanced-screen item is
    // removed or given a click listener.
    instance.advancedSettings = advancedSettings;
  }

  public static void injectAnalytics(SettingsLeanbackPreferencesFragment instance,
      EventLogger analytics) {
    // Receives the event that AnalyticsChangeListener builds from analyticsEventFactory when the
    // TV layout switch changes.
    instance.analytics = analytics;
  }

  public static void injectAnalyticsEventFactory(SettingsLeanbackPreferencesFragment instance,
      AppEventFactory analyticsEventFactory) {
    // Supplies updateTvLayout, whose event goes to the analytics logger above.
    instance.analyticsEventFactory = analyticsEventFactory;
  }

  public static void injectConsentManagerProvider(SettingsLeanbackPreferencesFragment instance,
      ConsentManagerProvider consentManagerProvider) {
    instance.consentManagerProvider = consentManagerProvider;
  }

  /**
   * The leanback detector and leanbackSwitcherHelper together decide whether the layout switch is removed.
   */
  public static void injectLeanbackDetector(SettingsLeanbackPreferencesFragment instance,
      GenericLeanbackDetector leanbackDetector) {
    instance.leanbackDetector = leanbackDetector;
  }

  public static void injectLeanbackSwitcherHelper(SettingsLeanbackPreferencesFragment instance,
      LeanbackSwitcherHelper leanbackSwitcherHelper) {
    // Besides the layout-switch decision, the fragment uses this helper's restartInLayout result
    // to accept or reject a TV layout change.
    instance.leanbackSwitcherHelper = leanbackSwitcherHelper;
  }

  public static void injectNavigationHelper(SettingsLeanbackPreferencesFragment instance,
      NavigationPresenter navigationHelper) {
    // Used by the privacy-policy click, which opens privacy with the source label Settings.
    instance.navigationHelper = navigationHelper;
  }

  public static void injectRouter(SettingsLeanbackPreferencesFragment instance,
      NavigationRouter router) {
    // Used by the about click to open the about screen from the fragment's activity.
    instance.router = router;
  }

  public static void injectSettingsChangeHandler(SettingsLeanbackPreferencesFragment instance,
      PreferenceChangeListener settingsChangeHandler) {
    // One instance is the change listener for four preference keys and also receives mobile-data
    // changes forwarded by DataUsageChangeListener.
    instance.settingsChangeHandler = settingsChangeHandler;
  }

  public static void injectChangeHandler(SettingsLeanbackPreferencesFragment instance,
      SettingsPresenter changeHandler) {
    // The fragment calls detachView on this presenter in onDestroy, so it must be set before the
    // fragment is destroyed.
    instance.changeHandler = changeHandler;
  }

  public static void injectSettingsAnalytics(SettingsLeanbackPreferencesFragment instance,
      SettingsAnalyticsTracker settingsAnalytics) {
    // Tracks the settings-opened event fired by the about click.
    instance.settingsAnalytics = settingsAnalytics;
  }

  public static void injectSettingsHelper(SettingsLeanbackPreferencesFragment instance,
      SettingsHelper settingsHelper) {
    // Its getStreamingEnabledOnCellular value sets the initial visibility of the cellular
    // bandwidth-capping item.
    instance.settingsHelper = settingsHelper;
  }

  public static void injectUserSessionStore(SettingsLeanbackPreferencesFragment instance,
      UserSessionStore userSessionStore) {
    // getCurrent().isKid() on this store hides the privacy-policy item for kid sessions.
    instance.userSessionStore = userSessionStore;
  }

  /**
   * Providers are kept instead of values, so each value is looked up at injection time rather than
   * when this injector is built.
   */
  private final Provider<GenericLeanbackDetector> leanbackDetectorProvider;

  private final Provider<AppEventFactory> analyticsEventFactoryProvider;

  private final Provider<EventLogger> analyticsProvider;

  private final Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider;

  private final Provider<NavigationPresenter> navigationHelperProvider;

  private final Provider<NavigationRouter> routerProvider;

  private final Provider<PreferenceChangeListener> settingsChangeHandlerProvider;

  private final Provider<SettingsPresenter> changeHandlerProvider;

  private final Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<AdvancedSettings> advancedSettingsProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<ConsentManagerProvider> consentManagerProviderProvider;

  /**
   * Parameter order matches the order of calls in injectMembers. Because every provider has a
   * different type argument, a misplaced argument fails to compile instead of injecting the wrong
   * value.
   */
  public SettingsLeanbackPreferencesMembersInjector(
      Provider<GenericLeanbackDetector> leanbackDetectorProvider,
      Provider<AppEventFactory> analyticsEventFactoryProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<LeanbackSwitcherHelper> leanbackSwitcherHelperProvider,
      Provider<NavigationPresenter> navigationHelperProvider,
      Provider<NavigationRouter> routerProvider,
      Provider<PreferenceChangeListener> settingsChangeHandlerProvider,
      Provider<SettingsPresenter> changeHandlerProvider,
      Provider<SettingsAnalyticsTracker> settingsAnalyticsProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<AdvancedSettings> advancedSettingsProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<ConsentManagerProvider> consentManagerProviderProvider) {
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.analyticsEventFactoryProvider = analyticsEventFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.leanbackSwitcherHelperProvider = leanbackSwitcherHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.routerProvider = routerProvider;
    this.settingsChangeHandlerProvider = settingsChangeHandlerProvider;
    this.changeHandlerProvider = changeHandlerProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.advancedSettingsProvider = advancedSettingsProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.consentManagerProviderProvider = consentManagerProviderProvider;
  }
}

/*
 * Sets twelve injected fields on a UIFragmentsActivity. They hold schedulers, the app update
 * service, the Braze service, the deep-link view model, the generic event factory, the analytics
 * governor, navigation analytics, the NewSectionController, the startup dialog flow, the UI config
 * service, the leanback detector and the user session store. injectMembers resolves each provider
 * once, in a fixed order, and passes the value to a matching static method that writes one field.
 * The static methods can also be called on their own to set a single dependency.
 */
package com.raltemex.app.feature.uiFragments.mobile;

import javax.inject.Provider;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.appupdate.AppUpdateService;
import com.raltemex.app.feature.auth.StartupDialogFlow;
import com.raltemex.app.feature.braze.BrazeService;
import com.raltemex.app.feature.deeplink.DeepLinkViewModel;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.newSection.NewSectionController;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.analytics.governor.GovernorService;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class UIFragmentsActivityMembersInjector implements MembersInjector<UIFragmentsActivity> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<AppUpdateService> updateCheckerProvider;
  private final Provider<BrazeService> brazeServiceProvider;
  private final Provider<DeepLinkViewModel> deepLinkHandlerProvider;
  private final Provider<GenericEventFactory> analyticsFactoryProvider;
  private final Provider<GovernorService> governorProvider;
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;
  private final Provider<NewSectionController> newSectionProvider;
  private final Provider<StartupDialogFlow> startupDialogFlowProvider;
  private final Provider<UiConfigService> uiConfigServiceProvider;
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;
  private final Provider<UserSessionStore> sessionStoreProvider;

  /**
   * Stores the twelve providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public UIFragmentsActivityMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<AppUpdateService> updateCheckerProvider, Provider<BrazeService> brazeServiceProvider, Provider<DeepLinkViewModel> deepLinkHandlerProvider, Provider<GenericEventFactory> analyticsFactoryProvider, Provider<GovernorService> governorProvider, Provider<NavigationAnalytics> navigationAnalyticsProvider, Provider<NewSectionController> newSectionProvider, Provider<StartupDialogFlow> startupDialogFlowProvider, Provider<UiConfigService> uiConfigServiceProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<UserSessionStore> sessionStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.brazeServiceProvider = brazeServiceProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.governorProvider = governorProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.newSectionProvider = newSectionProvider;
    this.startupDialogFlowProvider = startupDialogFlowProvider;
    this.uiConfigServiceProvider = uiConfigServiceProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void injectMembers(UIFragmentsActivity instance) {
    // Providers are resolved one at a time in this order. If one throws, the fields injected
    // before it stay set and the rest stay unassigned.
    injectSchedulers(instance, schedulersProvider.get());
    injectUpdateChecker(instance, updateCheckerProvider.get());
    injectBrazeService(instance, brazeServiceProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectAnalyticsFactory(instance, analyticsFactoryProvider.get());
    injectGovernor(instance, governorProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    injectNewSection(instance, newSectionProvider.get());
    injectStartupDialogFlow(instance, startupDialogFlowProvider.get());
    injectUiConfigService(instance, uiConfigServiceProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

    public static void injectSchedulers(UIFragmentsActivity instance, AppSchedulers schedulers) {
        // The schedulers are stored in appSchedulers, not a field named schedulers.
        instance.appSchedulers = schedulers;
    }

    public static void injectUpdateChecker(UIFragmentsActivity instance, AppUpdateService updateChecker) {
        // The AppUpdateService goes into appUpdateService, not a field named updateChecker.
        instance.appUpdateService = updateChecker;
    }

    public static void injectBrazeService(UIFragmentsActivity instance, BrazeService brazeService) {
        // The BrazeService is kept in brazeService.
        instance.brazeService = brazeService;
    }

    public static void injectDeepLinkHandler(UIFragmentsActivity instance, DeepLinkViewModel deepLinkHandler) {
        // The DeepLinkViewModel is stored in deepLinkViewModel, although the parameter is called
        // deepLinkHandler.
        instance.deepLinkViewModel = deepLinkHandler;
    }

    public static void injectAnalyticsFactory(UIFragmentsActivity instance, GenericEventFactory analyticsFactory) {
        // The GenericEventFactory is stored in genericEventFactory, not analyticsFactory.
        instance.genericEventFactory = analyticsFactory;
    }

    public static void injectGovernor(UIFragmentsActivity instance, GovernorService governor) {
        instance.analyticsGovernor = governor;
    }

    /**
     * NavigationAnalytics is stored in navigationAnalytics.
     */
    public static void injectNavigationAnalytics(UIFragmentsActivity instance, NavigationAnalytics navigationAnalytics) {
        instance.navigationAnalytics = navigationAnalytics;
    }

    public static void injectNewSection(UIFragmentsActivity instance, NewSectionController newSection) {
        // The NewSectionController goes into newSectionController, the same field name the bottom
        // navigation view uses.
        instance.newSectionController = newSection;
    }

    public static void injectStartupDialogFlow(UIFragmentsActivity instance, StartupDialogFlow startupDialogFlow) {
        // The StartupDialogFlow is kept in startupDialogFlow.
        instance.startupDialogFlow = startupDialogFlow;
    }

    /**
     * The config service goes into uiConfigService and the governor into analyticsGovernor. Several
     * field names differ from their parameter names, so go by the field when renaming.
     */
    public static void injectUiConfigService(UIFragmentsActivity instance, UiConfigService uiConfigService) {
        instance.uiConfigService = uiConfigService;
    }

    public static void injectLeanbackDetector(UIFragmentsActivity instance, UserLeanbackDetector leanbackDetector) {
        // The UserLeanbackDetector is stored in userLeanbackDetector.
        instance.userLeanbackDetector = leanbackDetector;
    }

    public static void injectSessionStore(UIFragmentsActivity instance, UserSessionStore sessionStore) {
        // The UserSessionStore is stored in userSessionStore, not sessionStore.
        instance.userSessionStore = sessionStore;
    }
}

package com.raltemex.app.feature.uiFragments.mobile;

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

/**
 * Field injection for UIFragmentsActivity. Each static method writes one dependency into one
 * activity field, so the target fields must stay non-private. The methods are independent and
 * their order does not matter.
 */
public final class UIFragmentsActivityMembersInjector implements MembersInjector<UIFragmentsActivity> {
    public static void injectSchedulers(UIFragmentsActivity instance, AppSchedulers schedulers) {
        instance.appSchedulers = schedulers;
    }

    public static void injectUpdateChecker(UIFragmentsActivity instance, AppUpdateService updateChecker) {
        instance.appUpdateService = updateChecker;
    }

    public static void injectBrazeService(UIFragmentsActivity instance, BrazeService brazeService) {
        instance.brazeService = brazeService;
    }

    public static void injectDeepLinkHandler(UIFragmentsActivity instance, DeepLinkViewModel deepLinkHandler) {
        instance.deepLinkViewModel = deepLinkHandler;
    }

    public static void injectAnalyticsFactory(UIFragmentsActivity instance, GenericEventFactory analyticsFactory) {
        instance.genericEventFactory = analyticsFactory;
    }

    public static void injectGovernor(UIFragmentsActivity instance, GovernorService governor) {
        instance.analyticsGovernor = governor;
    }

    /**
     * NavigationAnalytics arrives under the parameter name api and is stored in
     * navigationAnalytics.
     */
    public static void injectNavigator(UIFragmentsActivity instance, NavigationAnalytics api) {
        instance.navigationAnalytics = api;
    }

    public static void injectNewSection(UIFragmentsActivity instance, NewSectionController newSection) {
        instance.newSectionController = newSection;
    }

    public static void injectStartupDialogFlow(UIFragmentsActivity instance, StartupDialogFlow startupDialogFlow) {
        instance.startupDialogFlow = startupDialogFlow;
    }

    /**
     * The config service goes into dataRepository and the governor into analyticsGovernor. Several
     * field names differ from their parameter names, so go by the field when renaming.
     */
    public static void injectDataStore(UIFragmentsActivity instance, UiConfigService dataStore) {
        instance.dataRepository = dataStore;
    }

    public static void injectLeanbackDetector(UIFragmentsActivity instance, UserLeanbackDetector leanbackDetector) {
        instance.userLeanbackDetector = leanbackDetector;
    }

    public static void injectSessionStore(UIFragmentsActivity instance, UserSessionStore sessionStore) {
        instance.userSessionStore = sessionStore;
    }
}

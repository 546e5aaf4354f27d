package com.raltemex.app.feature.survey;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method writes one dependency into a SurveyView field, so those fields must stay non-private
 * and non-final. Nothing here enforces an order between the methods.
 */
public final class SurveyViewMembersInjector implements MembersInjector<SurveyView> {
  private final Provider<AbTestsProvider> governorProvider;

  private final Provider<ExternalBrowserLauncher> notificationTrackerProvider;

  private final Provider<SurveyBoxAnalytics> navigatorProvider;

  private final Provider<SurveyConditionModel> presenterProvider;

  private final Provider<UiConfigService> dataStoreProvider;

  public SurveyViewMembersInjector(Provider<AbTestsProvider> governorProvider, Provider<ExternalBrowserLauncher> notificationTrackerProvider, Provider<SurveyBoxAnalytics> navigatorProvider, Provider<SurveyConditionModel> presenterProvider, Provider<UiConfigService> dataStoreProvider) {
    this.governorProvider = governorProvider;
    this.notificationTrackerProvider = notificationTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SurveyView> create(Provider<AbTestsProvider> governorProvider, Provider<ExternalBrowserLauncher> notificationTrackerProvider, Provider<SurveyBoxAnalytics> navigatorProvider, Provider<SurveyConditionModel> presenterProvider, Provider<UiConfigService> dataStoreProvider) {
    return new SurveyViewMembersInjector(governorProvider, notificationTrackerProvider, navigatorProvider, presenterProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(SurveyView instance) {
    injectGovernor(instance, governorProvider.get());
    injectNotificationTracker(instance, notificationTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectGovernor(SurveyView instance, AbTestsProvider governor) {
    instance.abTestsProvider = governor;
  }

  public static void injectNotificationTracker(SurveyView instance, ExternalBrowserLauncher notificationTracker) {
    instance.externalBrowser = notificationTracker;
  }

  public static void injectNavigator(SurveyView instance, SurveyBoxAnalytics navigator) {
    instance.surveyAnalytics = navigator;
  }

  public static void injectPresenter(SurveyView instance, SurveyConditionModel presenter) {
    instance.surveyConditionModel = presenter;
  }

  public static void injectDataStore(SurveyView instance, UiConfigService dataStore) {
    instance.uiConfigService = dataStore;
  }
}

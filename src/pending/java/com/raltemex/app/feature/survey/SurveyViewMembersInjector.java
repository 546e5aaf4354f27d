package com.raltemex.app.feature.survey;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;

/**
 * Each method writes one dependency into a SurveyView field, so those fields must stay non-private
 * and non-final. Nothing here enforces an order between the methods.
 */
public final class SurveyViewMembersInjector implements MembersInjector<SurveyView> {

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

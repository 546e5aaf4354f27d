/*
 * Injects five dependencies into a SurveyView's fields for Dagger. injectMembers asks each stored
 * provider for one value and passes it to a static setter that writes the field directly, in this
 * order: A/B test provider, external browser launcher, survey analytics, survey condition model
 * and UI config service. The setters are public and static, so code that already holds a value can
 * assign that one field without the providers.
 */
package com.raltemex.app.feature.survey;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SurveyViewMembersInjector implements MembersInjector<SurveyView> {
  private final Provider<AbTestsProvider> governorProvider;

  private final Provider<ExternalBrowserLauncher> externalBrowserProvider;

  private final Provider<SurveyBoxAnalytics> surveyAnalyticsProvider;

  private final Provider<SurveyConditionModel> surveyConditionModelProvider;

  private final Provider<UiConfigService> uiConfigServiceProvider;

  /**
   * Only stores the five providers; none is queried until injectMembers runs.
   */
  public SurveyViewMembersInjector(Provider<AbTestsProvider> governorProvider, Provider<ExternalBrowserLauncher> externalBrowserProvider, Provider<SurveyBoxAnalytics> surveyAnalyticsProvider, Provider<SurveyConditionModel> surveyConditionModelProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    this.governorProvider = governorProvider;
    this.externalBrowserProvider = externalBrowserProvider;
    this.surveyAnalyticsProvider = surveyAnalyticsProvider;
    this.surveyConditionModelProvider = surveyConditionModelProvider;
    this.uiConfigServiceProvider = uiConfigServiceProvider;
  }

  public static MembersInjector<SurveyView> create(Provider<AbTestsProvider> governorProvider, Provider<ExternalBrowserLauncher> externalBrowserProvider, Provider<SurveyBoxAnalytics> surveyAnalyticsProvider, Provider<SurveyConditionModel> surveyConditionModelProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    return new SurveyViewMembersInjector(governorProvider, externalBrowserProvider, surveyAnalyticsProvider, surveyConditionModelProvider, uiConfigServiceProvider);
  }

  @Override
  public void injectMembers(SurveyView instance) {
    // The providers are queried on every call, so injecting two SurveyView instances asks every
    // provider twice.
    injectGovernor(instance, governorProvider.get());
    injectExternalBrowser(instance, externalBrowserProvider.get());
    injectSurveyAnalytics(instance, surveyAnalyticsProvider.get());
    injectSurveyConditionModel(instance, surveyConditionModelProvider.get());
    injectUiConfigService(instance, uiConfigServiceProvider.get());
  }

  public static void injectGovernor(SurveyView instance, AbTestsProvider governor) {
    // The governor argument lands in the view's abTestsProvider field, whose name differs from the
    // parameter's.
    instance.abTestsProvider = governor;
  }

  public static void injectExternalBrowser(SurveyView instance, ExternalBrowserLauncher externalBrowser) {
    instance.externalBrowser = externalBrowser;
  }

  public static void injectSurveyAnalytics(SurveyView instance, SurveyBoxAnalytics surveyAnalytics) {
    instance.surveyAnalytics = surveyAnalytics;
  }

  public static void injectSurveyConditionModel(SurveyView instance, SurveyConditionModel surveyConditionModel) {
    // Assigns the condition model as given; the view receives whatever instance its provider
    // returned.
    instance.surveyConditionModel = surveyConditionModel;
  }

  public static void injectUiConfigService(SurveyView instance, UiConfigService uiConfigService) {
    instance.uiConfigService = uiConfigService;
  }
}

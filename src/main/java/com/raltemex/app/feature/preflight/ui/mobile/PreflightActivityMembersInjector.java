/*
 * Fills four injectable fields of PreflightActivity: an analytics tracker, a dialog builder
 * factory, a leanback detector and a web-view intent factory. injectMembers takes one object from
 * each provider in that order. Each object is stored through a static setter that assigns the
 * field directly, so those fields must be reachable from this package. The setter names follow the
 * providers, while the fields they write have different names, so both sides must be kept in step
 * when either is renamed.
 */
package com.raltemex.app.feature.preflight.ui.mobile;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The providers are private and set only once, by the constructor that create calls.
 */
public final class PreflightActivityMembersInjector implements MembersInjector<PreflightActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DialogBuilder.BuilderFactory> dialogBuilderProvider;

  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  private final Provider<WebViewIntentFactory> webViewNavigatorProvider;

  public PreflightActivityMembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<DialogBuilder.BuilderFactory> dialogBuilderProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<WebViewIntentFactory> webViewNavigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
  }

  public static MembersInjector<PreflightActivity> create(Provider<AnalyticsTracker> analyticsProvider, Provider<DialogBuilder.BuilderFactory> dialogBuilderProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<WebViewIntentFactory> webViewNavigatorProvider) {
    return new PreflightActivityMembersInjector(analyticsProvider, dialogBuilderProvider, leanbackDetectorProvider, webViewNavigatorProvider);
  }

  @Override
  public void injectMembers(PreflightActivity instance) {
    // Nothing is cached between activities. A second injectMembers call replaces all four fields
    // with new provider results.
    setAnalytics(instance, analyticsProvider.get());
    setDialogBuilder(instance, dialogBuilderProvider.get());
    setLeanbackDetector(instance, leanbackDetectorProvider.get());
    setWebViewNavigator(instance, webViewNavigatorProvider.get());
  }

  public static void setAnalytics(PreflightActivity instance, AnalyticsTracker analytics) {
    instance.analyticsLogEventHelper = analytics;
  }

  public static void setDialogBuilder(PreflightActivity instance,
      DialogBuilder.BuilderFactory dialogBuilder) {
    // The value stored is a DialogBuilder.BuilderFactory, not a built dialog builder.
    instance.baseDialogBuilderFactory = dialogBuilder;
  }

  public static void setLeanbackDetector(PreflightActivity instance,
      UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }

  public static void setWebViewNavigator(PreflightActivity instance,
      WebViewIntentFactory webViewNavigator) {
    instance.webViewIntentBuilder = webViewNavigator;
  }
}

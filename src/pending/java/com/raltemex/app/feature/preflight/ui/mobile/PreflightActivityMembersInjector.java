package com.raltemex.app.feature.preflight.ui.mobile;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Writes four PreflightActivity fields directly, and the setter names differ from the field names
 * (setAnalytics sets analyticsLogEventHelper). Search by field name when renaming, and keep these
 * fields non-private.
 */
public final class PreflightActivityMembersInjector implements MembersInjector<PreflightActivity> {
  public static void setAnalytics(PreflightActivity instance, AnalyticsTracker analytics) {
    instance.analyticsLogEventHelper = analytics;
  }

  public static void setDialogBuilder(PreflightActivity instance,
      DialogBuilder.BuilderFactory dialogBuilder) {
    instance.baseDialogBuilderFactory = dialogBuilder;
  }

  public static void setLeanbackDetector(PreflightActivity instance,
      UserLeanbackDetector leanbackDetector) {
    instance.leanbackDetector = leanbackDetector;
  }

  public static void setWebViewNavigator(PreflightActivity instance,
      WebViewIntentFactory webViewNavigator) {
    instance.webViewIntentBuilder = webViewNavigator;
  }
}

package com.raltemex.app.feature.subscriptionnotification;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into SubscriptionNotificationView fields, so those fields must stay
 * non-private and non-final.
 */
public final class SubscriptionNotificationMembersInjector implements MembersInjector<SubscriptionNotificationView> {

  public static void injectAnalytics(SubscriptionNotificationView instance, AbTestsProvider analytics) {
    instance.abTestsProvider = analytics;
  }

  public static void injectWebViewHelper(SubscriptionNotificationView instance, WebViewIntentFactory webViewHelper) {
    instance.webViewIntentBuilder = webViewHelper;
  }
}

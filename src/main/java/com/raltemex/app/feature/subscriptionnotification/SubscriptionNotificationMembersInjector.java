package com.raltemex.app.feature.subscriptionnotification;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes dependencies straight into SubscriptionNotificationView fields, so those fields must stay
 * non-private and non-final.
 */
public final class SubscriptionNotificationMembersInjector implements MembersInjector<SubscriptionNotificationView> {
  private final Provider<AbTestsProvider> analyticsProvider;

  private final Provider<WebViewIntentFactory> webViewHelperProvider;

  public SubscriptionNotificationMembersInjector(Provider<AbTestsProvider> analyticsProvider, Provider<WebViewIntentFactory> webViewHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.webViewHelperProvider = webViewHelperProvider;
  }

  public static MembersInjector<SubscriptionNotificationView> create(Provider<AbTestsProvider> analyticsProvider, Provider<WebViewIntentFactory> webViewHelperProvider) {
    return new SubscriptionNotificationMembersInjector(analyticsProvider, webViewHelperProvider);
  }

  @Override
  public void injectMembers(SubscriptionNotificationView instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectWebViewHelper(instance, webViewHelperProvider.get());
  }

  public static void injectAnalytics(SubscriptionNotificationView instance, AbTestsProvider analytics) {
    instance.abTestsProvider = analytics;
  }

  public static void injectWebViewHelper(SubscriptionNotificationView instance, WebViewIntentFactory webViewHelper) {
    instance.webViewIntentBuilder = webViewHelper;
  }
}

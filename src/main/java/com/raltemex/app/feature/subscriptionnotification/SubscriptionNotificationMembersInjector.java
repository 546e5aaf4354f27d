/*
 * Fills the two injectable fields of a SubscriptionNotificationView for Dagger. injectMembers
 * pulls one instance from each provider and hands it to the matching static setter, which assigns
 * the field directly. The static setters can also be called on their own with values already in
 * hand.
 */
package com.raltemex.app.feature.subscriptionnotification;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionNotificationMembersInjector implements MembersInjector<SubscriptionNotificationView> {
  private final Provider<AbTestsProvider> abTestsProviderProvider;

  private final Provider<WebViewIntentFactory> webViewHelperProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public SubscriptionNotificationMembersInjector(Provider<AbTestsProvider> abTestsProviderProvider, Provider<WebViewIntentFactory> webViewHelperProvider) {
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.webViewHelperProvider = webViewHelperProvider;
  }

  public static MembersInjector<SubscriptionNotificationView> create(Provider<AbTestsProvider> abTestsProviderProvider, Provider<WebViewIntentFactory> webViewHelperProvider) {
    return new SubscriptionNotificationMembersInjector(abTestsProviderProvider, webViewHelperProvider);
  }

  @Override
  public void injectMembers(SubscriptionNotificationView instance) {
    // Both providers are asked again on every call, so a provider that returns new objects gives
    // each injected view its own.
    injectAbTestsProvider(instance, abTestsProviderProvider.get());
    injectWebViewHelper(instance, webViewHelperProvider.get());
  }

  public static void injectAbTestsProvider(SubscriptionNotificationView instance, AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  public static void injectWebViewHelper(SubscriptionNotificationView instance, WebViewIntentFactory webViewHelper) {
    // The factory goes into the field named webViewIntentBuilder, not a field named after the
    // parameter.
    instance.webViewIntentBuilder = webViewHelper;
  }
}

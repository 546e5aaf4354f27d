/*
 * Supplies NavigationRouter instances through Dagger's Factory interface. get() pulls one leanback
 * detector and one web-view intent factory from the stored providers and hands them to
 * newInstance, which calls the NavigationRouter constructor. Each get() call builds a new router;
 * whether its dependencies are shared depends only on the providers.
 */
package com.raltemex.app.feature.navigation.lib;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeanbackNavigatorFactory implements Factory<NavigationRouter> {
  public final Provider<UserLeanbackDetector> detectorProvider;

  public final Provider<WebViewIntentFactory> webViewRouterProvider;

  public LeanbackNavigatorFactory(Provider<UserLeanbackDetector> detectorProvider,
      Provider<WebViewIntentFactory> webViewRouterProvider) {
    this.detectorProvider = detectorProvider;
    this.webViewRouterProvider = webViewRouterProvider;
  }

  @Override
  public NavigationRouter get() {
    // Providers are resolved in constructor-argument order: the detector first, then the web-view
    // intent factory.
    return newInstance(detectorProvider.get(), webViewRouterProvider.get());
  }

  public static LeanbackNavigatorFactory create(Provider<UserLeanbackDetector> detectorProvider,
      Provider<WebViewIntentFactory> webViewRouterProvider) {
    return new LeanbackNavigatorFactory(detectorProvider, webViewRouterProvider);
  }

  public static NavigationRouter newInstance(UserLeanbackDetector detector,
      WebViewIntentFactory webViewIntentFactory) {
    return new NavigationRouter(detector, webViewIntentFactory);
  }
}

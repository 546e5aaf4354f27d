/*
 * Builds an UpgradeIntentFactory from three providers: a web view intent factory, a leanback
 * detector and the user session store. get resolves each provider and passes the values, in
 * constructor order, to newInstance. create wraps the constructor. Each get call returns a new
 * UpgradeIntentFactory, since nothing is kept here.
 */
package com.raltemex.app.feature.auth;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<UpgradeIntentFactory> {
  public final Provider<WebViewIntentFactory> webViewProvider;
  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;

  public AuthPresenterFactory(Provider<WebViewIntentFactory> webViewProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    this.webViewProvider = webViewProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Resolves all three providers on every call.
   */
  @Override
  public UpgradeIntentFactory get() {
    return newInstance(webViewProvider.get(), leanbackDetectorProvider.get(),
        sessionStoreProvider.get());
  }

  public static AuthPresenterFactory create(Provider<WebViewIntentFactory> webViewProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    return new AuthPresenterFactory(webViewProvider, leanbackDetectorProvider, sessionStoreProvider);
  }

  /**
   * Constructs the factory directly from values already at hand.
   */
  public static UpgradeIntentFactory newInstance(WebViewIntentFactory webViewIntentFactory,
      UserLeanbackDetector leanbackDetector, UserSessionStore sessionStore) {
    return new UpgradeIntentFactory(webViewIntentFactory, leanbackDetector, sessionStore);
  }
}

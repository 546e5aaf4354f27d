/*
 * Builds an RxAuthenticator from four providers: a web view intent factory, the user session
 * store, the leanback detector and a leanback sign-in router. get resolves each provider and
 * passes the values, in constructor order, to newInstance. create wraps the constructor. The class
 * holds only providers, so every get call constructs a new RxAuthenticator.
 */
package com.raltemex.app.feature.auth;

import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxAuthenticatorFactory implements Factory<RxAuthenticator> {
  public final Provider<WebViewIntentFactory> webViewProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;
  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;
  /**
   * Supplies the SignInIntentRouter passed to the authenticator as its last argument.
   */
  public final Provider<SignInIntentRouter> leanbackSignInProvider;

  public RxAuthenticatorFactory(Provider<WebViewIntentFactory> webViewProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<SignInIntentRouter> leanbackSignInProvider) {
    this.webViewProvider = webViewProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.leanbackSignInProvider = leanbackSignInProvider;
  }

  /**
   * All four providers are called on every invocation; the argument order matches the
   * RxAuthenticator constructor.
   */
  @Override
  public RxAuthenticator get() {
    return newInstance(webViewProvider.get(), sessionStoreProvider.get(),
        leanbackDetectorProvider.get(), leanbackSignInProvider.get());
  }

  public static RxAuthenticatorFactory create(Provider<WebViewIntentFactory> webViewProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider,
      Provider<SignInIntentRouter> leanbackSignInProvider) {
    return new RxAuthenticatorFactory(webViewProvider, sessionStoreProvider, leanbackDetectorProvider,
        leanbackSignInProvider);
  }

  /**
   * Builds the authenticator directly from ready values, with no providers involved.
   */
  public static RxAuthenticator newInstance(WebViewIntentFactory webViewIntentFactory,
      UserSessionStore sessionStore, UserLeanbackDetector leanbackDetector,
      SignInIntentRouter leanbackSignIn) {
    return new RxAuthenticator(webViewIntentFactory, sessionStore, leanbackDetector, leanbackSignIn);
  }
}

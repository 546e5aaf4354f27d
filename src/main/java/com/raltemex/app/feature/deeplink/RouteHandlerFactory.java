/*
 * Dagger factory that builds a DeepLinkIntents.LeanbackDeepLinkIntents in two phases. First it
 * calls the constructor with the session store and A/B tests provider, then it sets three fields
 * through the static helpers of RouteHandlerMembersInjector. Each get() call creates a new
 * instance and pulls once from each of the five providers, so any scoping comes from those
 * providers, not from this class.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteHandlerFactory implements Factory<DeepLinkIntents.LeanbackDeepLinkIntents> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until get() runs.
   */
  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<AbTestsProvider> analyticsProvider;

  public final Provider<PlayerDeepLinkIntentFactory> navigatorProvider;

  public final Provider<UpgradeIntentFactory> authProvider;

  public final Provider<SignInIntentRouter> signInProvider;

  public RouteHandlerFactory(Provider<UserSessionStore> sessionStoreProvider,
      Provider<AbTestsProvider> analyticsProvider,
      Provider<PlayerDeepLinkIntentFactory> navigatorProvider,
      Provider<UpgradeIntentFactory> authProvider, Provider<SignInIntentRouter> signInProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.authProvider = authProvider;
    this.signInProvider = signInProvider;
  }

  @Override
  public DeepLinkIntents.LeanbackDeepLinkIntents get() {
    // The object must exist before its fields can be written, so construction comes first. Until
    // the three inject calls below finish, this factory has not set the navigator, auth or sign-in
    // fields.
    DeepLinkIntents.LeanbackDeepLinkIntents instance = newInstance(sessionStoreProvider.get(), analyticsProvider.get());
    // The order of these three writes does not matter, because each call sets a different field.
    RouteHandlerMembersInjector.injectNavigator(instance, navigatorProvider.get());
    RouteHandlerMembersInjector.injectAuth(instance, authProvider.get());
    RouteHandlerMembersInjector.injectSignIn(instance, signInProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers in a new factory; nothing is resolved at this point.
   */
  public static RouteHandlerFactory create(Provider<UserSessionStore> sessionStoreProvider,
      Provider<AbTestsProvider> analyticsProvider,
      Provider<PlayerDeepLinkIntentFactory> navigatorProvider,
      Provider<UpgradeIntentFactory> authProvider, Provider<SignInIntentRouter> signInProvider) {
    return new RouteHandlerFactory(sessionStoreProvider, analyticsProvider, navigatorProvider, authProvider, signInProvider);
  }

  /**
   * Builds the instance without its injected fields. A caller that uses this method alone gets an
   * object whose three field dependencies this code has not set.
   */
  public static DeepLinkIntents.LeanbackDeepLinkIntents newInstance(UserSessionStore sessionStore,
      AbTestsProvider abTestsProvider) {
    return new DeepLinkIntents.LeanbackDeepLinkIntents(sessionStore, abTestsProvider);
  }
}

/*
 * Sets the three field dependencies of DeepLinkIntents.LeanbackDeepLinkIntents after construction.
 * It can set all three at once through injectMembers, or one at a time through the static helpers
 * that RouteHandlerFactory calls.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteHandlerMembersInjector implements MembersInjector<DeepLinkIntents.LeanbackDeepLinkIntents> {
  private final Provider<PlayerDeepLinkIntentFactory> navigatorProvider;

  private final Provider<UpgradeIntentFactory> authProvider;

  private final Provider<SignInIntentRouter> signInProvider;

  public RouteHandlerMembersInjector(Provider<PlayerDeepLinkIntentFactory> navigatorProvider,
      Provider<UpgradeIntentFactory> authProvider, Provider<SignInIntentRouter> signInProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authProvider = authProvider;
    this.signInProvider = signInProvider;
  }

  @Override
  public void injectMembers(DeepLinkIntents.LeanbackDeepLinkIntents instance) {
    // Performs the same three writes as RouteHandlerFactory.get() in a different order, which has
    // no effect because each call touches its own field; each provider is queried once per call.
    injectNavigator(instance, navigatorProvider.get());
    injectSignIn(instance, signInProvider.get());
    injectAuth(instance, authProvider.get());
  }

  /**
   * Takes Object and casts, so anything other than a LeanbackDeepLinkIntents throws
   * ClassCastException. The navigator is stored in networkLeanbackFactory, which must be reachable
   * from this package.
   */
  public static void injectNavigator(Object instance, PlayerDeepLinkIntentFactory navigator) {
    ((DeepLinkIntents.LeanbackDeepLinkIntents) instance).networkLeanbackFactory = navigator;
  }

  /**
   * Stores the sign-in router in signInFactory, with the same cast rule as injectNavigator.
   */
  public static void injectSignIn(Object instance, SignInIntentRouter signIn) {
    ((DeepLinkIntents.LeanbackDeepLinkIntents) instance).signInFactory = signIn;
  }

  /**
   * Stores the UpgradeIntentFactory in authIntentFactory, with the same cast rule.
   */
  public static void injectAuth(Object instance, UpgradeIntentFactory auth) {
    ((DeepLinkIntents.LeanbackDeepLinkIntents) instance).authIntentFactory = auth;
  }
}

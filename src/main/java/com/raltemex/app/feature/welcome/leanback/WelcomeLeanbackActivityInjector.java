/*
 * Dagger members injector for WelcomeLeanbackActivity that assigns five dependencies: sign-in
 * routing, connection type, user session, startup dialog flow and consent manager. Each has its
 * own static method, which writes straight into a field of the activity.
 */
package com.raltemex.app.feature.welcome.leanback;

import com.raltemex.app.feature.auth.StartupDialogFlow;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;

public final class WelcomeLeanbackActivityInjector implements MembersInjector<WelcomeLeanbackActivity> {
  /**
   * With this body empty, none of the five fields is set unless the static methods are called.
   */
  @Override
  public void injectMembers(WelcomeLeanbackActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectSignInFlow(WelcomeLeanbackActivity instance,
      SignInIntentRouter signInFlow) {
    // The parameter signInFlow is stored in the field signInFeature, so the two names differ.
    instance.signInFeature = signInFlow;
  }

  public static void injectConnectionTypeInfo(WelcomeLeanbackActivity instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  public static void injectUserSessionStore(WelcomeLeanbackActivity instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectStartupDialogFlow(WelcomeLeanbackActivity instance,
      StartupDialogFlow startupDialogFlow) {
    instance.startupDialogFlow = startupDialogFlow;
  }

  public static void injectConsentManagerProvider(WelcomeLeanbackActivity instance,
      ConsentManagerProvider consentManagerProvider) {
    instance.consentManagerProvider = consentManagerProvider;
  }
}

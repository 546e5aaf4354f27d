/*
 * Fills the injectable fields of PrelaunchRedirectActivity. injectMembers resolves a
 * SignInIntentRouter and a LeanbackEntryRouter from their providers and writes them through two
 * static setters. The setters can also be called on their own, for example to put test doubles
 * into an activity without going through the providers.
 */
package com.raltemex.app.feature.preflight.ui.leanback;

import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.uiFragments.leanback.LeanbackEntryRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fields directly, so signInFeature and entryRouter must stay visible to this
 * package. Renaming them needs matching changes here.
 */
public final class PrelaunchRedirectActivityMembersInjector implements MembersInjector<PrelaunchRedirectActivity> {
  private final Provider<SignInIntentRouter> signInPresenterProvider;

  private final Provider<LeanbackEntryRouter> entryRouterProvider;

  public PrelaunchRedirectActivityMembersInjector(Provider<SignInIntentRouter> signInPresenterProvider, Provider<LeanbackEntryRouter> entryRouterProvider) {
    this.signInPresenterProvider = signInPresenterProvider;
    this.entryRouterProvider = entryRouterProvider;
  }

  public static MembersInjector<PrelaunchRedirectActivity> create(Provider<SignInIntentRouter> signInPresenterProvider, Provider<LeanbackEntryRouter> entryRouterProvider) {
    return new PrelaunchRedirectActivityMembersInjector(signInPresenterProvider, entryRouterProvider);
  }

  @Override
  public void injectMembers(PrelaunchRedirectActivity instance) {
    // Each provider is read once per injectMembers call, so two activities get separate objects
    // unless the providers return shared ones.
    setSignInPresenter(instance, signInPresenterProvider.get());
    setEntryRouter(instance, entryRouterProvider.get());
  }

  public static void setSignInPresenter(PrelaunchRedirectActivity instance,
      SignInIntentRouter signInPresenter) {
    // Overwrites any earlier value. No check is made, so a null argument is stored as it is.
    instance.signInFeature = signInPresenter;
  }

  public static void setEntryRouter(PrelaunchRedirectActivity instance,
      LeanbackEntryRouter entryRouter) {
    instance.entryRouter = entryRouter;
  }
}

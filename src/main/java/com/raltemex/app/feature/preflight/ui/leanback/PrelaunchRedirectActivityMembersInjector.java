package com.raltemex.app.feature.preflight.ui.leanback;

import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.uiFragments.leanback.LeanbackEntryRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fields directly, so signInFeature and startupActivityLauncher must stay visible to this
 * package. Renaming them needs matching changes here.
 */
public final class PrelaunchRedirectActivityMembersInjector implements MembersInjector<PrelaunchRedirectActivity> {
  private final Provider<SignInIntentRouter> signInPresenterProvider;

  private final Provider<LeanbackEntryRouter> fragmentHelperProvider;

  public PrelaunchRedirectActivityMembersInjector(Provider<SignInIntentRouter> signInPresenterProvider, Provider<LeanbackEntryRouter> fragmentHelperProvider) {
    this.signInPresenterProvider = signInPresenterProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  public static MembersInjector<PrelaunchRedirectActivity> create(Provider<SignInIntentRouter> signInPresenterProvider, Provider<LeanbackEntryRouter> fragmentHelperProvider) {
    return new PrelaunchRedirectActivityMembersInjector(signInPresenterProvider, fragmentHelperProvider);
  }

  @Override
  public void injectMembers(PrelaunchRedirectActivity instance) {
    setSignInPresenter(instance, signInPresenterProvider.get());
    setFragmentHelper(instance, fragmentHelperProvider.get());
  }

  public static void setSignInPresenter(PrelaunchRedirectActivity instance,
      SignInIntentRouter signInPresenter) {
    instance.signInFeature = signInPresenter;
  }

  public static void setFragmentHelper(PrelaunchRedirectActivity instance,
      LeanbackEntryRouter fragmentHelper) {
    instance.startupActivityLauncher = fragmentHelper;
  }
}

package com.raltemex.app.feature.preflight.ui.leanback;

import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.uiFragments.leanback.LeanbackEntryRouter;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so signInFeature and startupActivityLauncher must stay visible to this
 * package. Renaming them needs matching changes here.
 */
public final class PrelaunchRedirectActivityMembersInjector implements MembersInjector<PrelaunchRedirectActivity> {
  public static void setSignInPresenter(PrelaunchRedirectActivity instance,
      SignInIntentRouter signInPresenter) {
    instance.signInFeature = signInPresenter;
  }

  public static void setFragmentHelper(PrelaunchRedirectActivity instance,
      LeanbackEntryRouter fragmentHelper) {
    instance.startupActivityLauncher = fragmentHelper;
  }
}

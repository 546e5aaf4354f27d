package com.raltemex.app.feature.profile.parental.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;

/**
 * Sets errorUiHandler on ParentalControlLeanbackFragment directly, so that field must stay
 * non-private in this package.
 */
public final class ParentalLeanbackMembersInjector implements MembersInjector<ParentalControlLeanbackFragment> {
  public static void injectErrorHandler(ParentalControlLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

package com.raltemex.app.feature.profile.parental.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;

/**
 * Sets errorUiHandler on ParentalControlFragment directly, so the field must stay non-private.
 */
public final class ParentalMobileMembersInjector implements MembersInjector<ParentalControlFragment> {
  public static void injectErrorHandler(ParentalControlFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

/*
 * Gives a ParentalControlFragment its ErrorUiHandler. injectMembers fetches one handler from the
 * stored provider and passes it to the static injectErrorHandler, which assigns the fragment's
 * errorUiHandler field.
 */
package com.raltemex.app.feature.profile.parental.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParentalMobileMembersInjector implements MembersInjector<ParentalControlFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public ParentalMobileMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<ParentalControlFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new ParentalMobileMembersInjector(errorUiHandlerProvider);
  }

  @Override
  public void injectMembers(ParentalControlFragment instance) {
    injectErrorHandler(instance, errorUiHandlerProvider.get());
  }

  public static void injectErrorHandler(ParentalControlFragment instance,
      ErrorUiHandler errorUiHandler) {
    // Assigns the handler as received, including null, and a repeat call replaces the earlier
    // handler.
    instance.errorUiHandler = errorUiHandler;
  }
}

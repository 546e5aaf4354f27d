/*
 * Gives a ParentalControlLeanbackFragment its ErrorUiHandler. injectMembers gets one handler from
 * the stored provider and passes it to the static injectErrorHandler, which writes the fragment's
 * errorUiHandler field.
 */
package com.raltemex.app.feature.profile.parental.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParentalLeanbackMembersInjector implements MembersInjector<ParentalControlLeanbackFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public ParentalLeanbackMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<ParentalControlLeanbackFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new ParentalLeanbackMembersInjector(errorUiHandlerProvider);
  }

  @Override
  public void injectMembers(ParentalControlLeanbackFragment instance) {
    injectErrorHandler(instance, errorUiHandlerProvider.get());
  }

  /**
   * Makes a direct field write with no checks, so a null handler is stored as given and a second
   * call overwrites the first.
   */
  public static void injectErrorHandler(ParentalControlLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

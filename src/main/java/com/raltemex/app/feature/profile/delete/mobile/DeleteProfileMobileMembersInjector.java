/*
 * Sets the ErrorUiHandler field on a DeleteProfileFragment in the mobile package. The value comes
 * from the stored provider through injectMembers(), or from the caller through the static setter.
 */
package com.raltemex.app.feature.profile.delete.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteProfileMobileMembersInjector implements MembersInjector<DeleteProfileFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public DeleteProfileMobileMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<DeleteProfileFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new DeleteProfileMobileMembersInjector(errorUiHandlerProvider);
  }

  /**
   * Calls the provider once each time. A second call on the same fragment replaces the earlier
   * handler.
   */
  @Override
  public void injectMembers(DeleteProfileFragment instance) {
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
  }

  public static void injectErrorUiHandler(DeleteProfileFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

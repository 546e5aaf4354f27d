/*
 * Sets the ErrorUiHandler field of an existing DeleteProfileFragment. The value comes from the
 * single stored provider through injectMembers(), or is passed directly to the static setter.
 */
package com.raltemex.app.feature.profile.delete.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteProfileLeanbackMembersInjector implements MembersInjector<DeleteProfileFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public DeleteProfileLeanbackMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<DeleteProfileFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new DeleteProfileLeanbackMembersInjector(errorUiHandlerProvider);
  }

  /**
   * Looks up the provider once per call. Injecting the same fragment twice overwrites the field
   * with whatever the provider returns the second time.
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

/*
 * Puts an ErrorUiHandler into an existing LoadingProfileLeanbackFragment. The value comes from the
 * stored provider through injectMembers(), or through the static setter when the handler is
 * already at hand.
 */
package com.raltemex.app.feature.profile.loading.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingProfileLeanbackMembersInjector implements MembersInjector<LoadingProfileLeanbackFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public LoadingProfileLeanbackMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<LoadingProfileLeanbackFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new LoadingProfileLeanbackMembersInjector(errorUiHandlerProvider);
  }

  /**
   * Asks the provider once per call. A repeated call overwrites the handler already on the
   * fragment.
   */
  @Override
  public void injectMembers(LoadingProfileLeanbackFragment instance) {
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
  }

  public static void injectErrorUiHandler(LoadingProfileLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

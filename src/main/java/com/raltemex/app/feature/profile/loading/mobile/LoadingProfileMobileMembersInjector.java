/*
 * Puts an ErrorUiHandler into a LoadingProfileMobileFragment that already exists. The value comes
 * from the stored provider via injectMembers(), or directly through the static setter.
 */
package com.raltemex.app.feature.profile.loading.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingProfileMobileMembersInjector implements MembersInjector<LoadingProfileMobileFragment> {
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;

  public LoadingProfileMobileMembersInjector(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    this.errorUiHandlerProvider = errorUiHandlerProvider;
  }

  public static MembersInjector<LoadingProfileMobileFragment> create(Provider<ErrorUiHandler> errorUiHandlerProvider) {
    return new LoadingProfileMobileMembersInjector(errorUiHandlerProvider);
  }

  /**
   * Reads the provider once per call. Calling it again on the same fragment replaces the earlier
   * handler.
   */
  @Override
  public void injectMembers(LoadingProfileMobileFragment instance) {
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
  }

  public static void injectErrorUiHandler(LoadingProfileMobileFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

package com.raltemex.app.feature.profile.loading.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.a_2;

/**
 * Static setter that writes straight into the fragment's field, which must stay non-private and in
 * this package.
 */
public final class LoadingProfileMobileMembersInjector implements a_2<LoadingProfileMobileFragment> {
  public static void injectErrorUiHandler(LoadingProfileMobileFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

package com.raltemex.app.feature.profile.loading.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.a_2;

/**
 * Static setter that writes straight into the fragment's field, which must stay non-private and in
 * this package.
 */
public final class LoadingProfileLeanbackMembersInjector implements a_2<LoadingProfileLeanbackFragment> {
  public static void injectErrorUiHandler(LoadingProfileLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

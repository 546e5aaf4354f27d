package com.raltemex.app.feature.profile.delete.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;

import dagger.a_2;

/**
 * Static setter that writes straight into the fragment's field, which must stay non-private and in
 * this package.
 */
public final class DeleteProfileMobileMembersInjector implements a_2<DeleteProfileFragment> {
  public static void injectErrorUiHandler(DeleteProfileFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }
}

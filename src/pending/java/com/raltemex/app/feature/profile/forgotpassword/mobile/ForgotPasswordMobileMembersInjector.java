package com.raltemex.app.feature.profile.forgotpassword.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.error.ErrorMapper;

import dagger.a_2;

/**
 * Static setters that write straight into the fragment's fields, so those fields must stay
 * non-private and in this package.
 */
public final class ForgotPasswordMobileMembersInjector implements a_2<ForgotPasswordFragment> {
  public static void injectDialogHandler(ForgotPasswordFragment instance,
      DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  public static void injectErrorUiHandler(ForgotPasswordFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  /**
   * Sets errorCodeMapper. Each call replaces the current value, null included.
   */
  public static void injectErrorReporter(ForgotPasswordFragment instance, ErrorMapper errorMapper) {
    instance.errorCodeMapper = errorMapper;
  }
}

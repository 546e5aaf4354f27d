package com.raltemex.app.feature.profile.create.leanback;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;

/**
 * Assigns fragment fields directly, and the parameter names differ from the field names:
 * errorReporter goes to errorCodeMapper and webViewNavigator to webViewLoader. These fields must
 * stay non-private.
 */
public final class CreateProfileFragmentMembersInjector implements MembersInjector<CreateEditProfileLeanbackFragment> {
  public static void setErrorReporter(CreateEditProfileLeanbackFragment instance,
      ErrorMapper errorReporter) {
    instance.errorCodeMapper = errorReporter;
  }

  public static void setErrorUiHandler(CreateEditProfileLeanbackFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  public static void setUserSessionStore(CreateEditProfileLeanbackFragment instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void setWebViewNavigator(CreateEditProfileLeanbackFragment instance,
      WebViewIntentFactory webViewNavigator) {
    instance.webViewLoader = webViewNavigator;
  }
}

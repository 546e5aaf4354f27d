package com.raltemex.app.feature.profile.create.mobile;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.a_2;

/**
 * Static setters that write straight into the fragment's fields, so those fields must stay
 * non-private and in this package. Each call replaces the current value, null included.
 */
public final class CreateProfileMobileMembersInjector implements a_2<ProfileCreateEditFragment> {
  public static void injectUserSessionStore(ProfileCreateEditFragment instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectErrorUiHandler(ProfileCreateEditFragment instance,
      ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  public static void injectWebView(ProfileCreateEditFragment instance,
      WebViewIntentFactory webViewIntentBuilder) {
    instance.webViewIntentBuilder = webViewIntentBuilder;
  }

  /**
   * Sets errorCodeMapper, a field the method name does not match.
   */
  public static void injectErrorReporter(ProfileCreateEditFragment instance, ErrorMapper errorMapper) {
    instance.errorCodeMapper = errorMapper;
  }
}

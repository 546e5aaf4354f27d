package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

/**
 * Builds SettingsPresenter from its two dependencies.
 */
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  public static SettingsPresenter newInstance(WebViewIntentFactory loginNavigator,
      UserSessionStore userSessionStore) {
    return new SettingsPresenter(loginNavigator, userSessionStore);
  }
}

/*
 * Dagger factory for SettingsPresenter. get builds a presenter from the current values of both
 * providers, and newInstance lets callers build one from values they already hold.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<WebViewIntentFactory> loginNavigatorProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public SettingsPresenterFactory(Provider<WebViewIntentFactory> loginNavigatorProvider,
      Provider<UserSessionStore> userSessionStoreProvider) {
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call reads both providers again and constructs a new presenter.
    return newInstance(loginNavigatorProvider.get(), userSessionStoreProvider.get());
  }

  public static SettingsPresenter newInstance(WebViewIntentFactory loginNavigator,
      UserSessionStore userSessionStore) {
    return new SettingsPresenter(loginNavigator, userSessionStore);
  }
}

/*
 * Dagger factory for the phone variant of the deep-link intents. It holds five providers and, on
 * each get(), takes one value from each and passes them through newInstance to the
 * MobileDeepLinkIntents constructor. DeepLinkRouteProvider receives the result as its phone page
 * set, which it uses when the device is not leanback.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPagesFactory implements Factory<DeepLinkIntents.MobileDeepLinkIntents> {
  public final Provider<WebViewIntentFactory> webViewProvider;

  public final Provider<PlayerDeepLinkIntentFactory> pagesProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<UiConfigService> dataProvider;

  public final Provider<UpgradeIntentFactory> authProvider;

  public DeepLinkPagesFactory(
          Provider<WebViewIntentFactory> webViewProvider, Provider<PlayerDeepLinkIntentFactory> pagesProvider,
          Provider<UserSessionStore> sessionStoreProvider, Provider<UiConfigService> dataProvider,
          Provider<UpgradeIntentFactory> authProvider) {
    this.webViewProvider = webViewProvider;
    this.pagesProvider = pagesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static DeepLinkPagesFactory create(
          Provider<WebViewIntentFactory> webViewProvider, Provider<PlayerDeepLinkIntentFactory> pagesProvider,
          Provider<UserSessionStore> sessionStoreProvider, Provider<UiConfigService> dataProvider,
          Provider<UpgradeIntentFactory> authProvider) {
    return new DeepLinkPagesFactory(webViewProvider, pagesProvider, sessionStoreProvider, dataProvider, authProvider);
  }

  /**
   * Values are passed positionally, so their order (web view, player, session store, UI config,
   * upgrade) must match the MobileDeepLinkIntents constructor parameters.
   */
  public static DeepLinkIntents.MobileDeepLinkIntents newInstance(
          WebViewIntentFactory webViewProvider, PlayerDeepLinkIntentFactory pagesProvider,
          UserSessionStore sessionStoreProvider, UiConfigService dataProvider,
          UpgradeIntentFactory authProvider) {
    return new DeepLinkIntents.MobileDeepLinkIntents(webViewProvider, pagesProvider, sessionStoreProvider, dataProvider, authProvider);
  }

  /**
   * Each call builds a new MobileDeepLinkIntents; whether instances share their dependencies
   * depends on the providers.
   */
  @Override
  public DeepLinkIntents.MobileDeepLinkIntents get() {
    return newInstance(webViewProvider.get(), pagesProvider.get(), sessionStoreProvider.get(), dataProvider.get(), authProvider.get());
  }
}

/*
 * Dagger factory that assembles a WebViewIntentFactory from three collaborators: a ServiceUrls, a
 * UtmGclidTracker and a DeepLinkParser. get pulls one value from each provider in that order and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.raltemex.app.feature.webview.lib;

import com.raltemex.app.data.DeepLinkParser;
import com.raltemex.app.feature.webview.ui.ServiceUrls;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebViewPresenterFactory implements Factory<WebViewIntentFactory> {
  public final Provider<ServiceUrls> uiProvider;

  public final Provider<UtmGclidTracker> libProvider;

  public final Provider<DeepLinkParser> dataProvider;

  public WebViewPresenterFactory(Provider<ServiceUrls> uiProvider,
      Provider<UtmGclidTracker> libProvider, Provider<DeepLinkParser> dataProvider) {
    this.uiProvider = uiProvider;
    this.libProvider = libProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WebViewIntentFactory get() {
    // Nothing is cached here, so each get call queries all three providers again and builds a new
    // WebViewIntentFactory.
    return newInstance(uiProvider.get(), libProvider.get(), dataProvider.get());
  }

  public static WebViewPresenterFactory create(Provider<ServiceUrls> uiProvider,
      Provider<UtmGclidTracker> libProvider, Provider<DeepLinkParser> dataProvider) {
    return new WebViewPresenterFactory(uiProvider, libProvider, dataProvider);
  }

  public static WebViewIntentFactory newInstance(ServiceUrls ui, UtmGclidTracker lib,
      DeepLinkParser data) {
    return new WebViewIntentFactory(ui, lib, data);
  }
}

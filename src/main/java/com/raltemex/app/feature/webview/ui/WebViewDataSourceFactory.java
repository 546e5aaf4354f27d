/*
 * Dagger factory that builds ServiceUrls from an InfoProvider, an ApiUrls and a SecretsStorage.
 * get takes one value from each provider in the order info, client, storage and hands them to
 * newInstance. create only wraps the constructor, so no dependency is resolved before get runs.
 */
package com.raltemex.app.feature.webview.ui;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.utils.SecretsStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebViewDataSourceFactory implements Factory<ServiceUrls> {
  public final Provider<InfoProvider> infoProvider;

  public final Provider<ApiUrls> clientProvider;

  public final Provider<SecretsStorage> storageProvider;

  public WebViewDataSourceFactory(Provider<InfoProvider> infoProvider,
      Provider<ApiUrls> clientProvider, Provider<SecretsStorage> storageProvider) {
    this.infoProvider = infoProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ServiceUrls get() {
    // Nothing is cached, so every call builds a new ServiceUrls from freshly requested
    // dependencies.
    return newInstance(infoProvider.get(), clientProvider.get(), storageProvider.get());
  }

  public static WebViewDataSourceFactory create(Provider<InfoProvider> infoProvider,
      Provider<ApiUrls> clientProvider, Provider<SecretsStorage> storageProvider) {
    return new WebViewDataSourceFactory(infoProvider, clientProvider, storageProvider);
  }

  public static ServiceUrls newInstance(InfoProvider info, ApiUrls client, SecretsStorage storage) {
    return new ServiceUrls(info, client, storage);
  }
}

/*
 * Builds AssetNetworkRepository instances for Dagger from five providers: a Context, a Moshi, an
 * OkHttpClient, a DeviceConfiguration and an ApiServiceFactory. The constructor only stores the
 * providers, get resolves all five, and newInstance calls the repository constructor with them in
 * the same argument order.
 */
package com.raltemex.lib.download.store;

import android.content.Context;

import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AssetNetworkRepository_Factory implements Factory<AssetNetworkRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;

  public AssetNetworkRepository_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
  }

  @Override
  public AssetNetworkRepository get() {
    // Each call asks every provider for a value and keeps no result, so each call builds a new
    // repository; any sharing of one instance has to come from outside this class.
    return newInstance(contextProvider.get(), moshiProvider.get(), okHttpClientProvider.get(), deviceConfigurationProvider.get(), apiServiceFactoryProvider.get());
  }

  /**
   * Only wraps the given providers, so nothing is resolved until get is called.
   */
  public static AssetNetworkRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceConfiguration> deviceConfigurationProvider,
      Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    return new AssetNetworkRepository_Factory(contextProvider, moshiProvider, okHttpClientProvider, deviceConfigurationProvider, apiServiceFactoryProvider);
  }

  /**
   * Lets callers that already hold the values build a repository without providers; get goes
   * through here too, so both paths construct it the same way.
   */
  public static AssetNetworkRepository newInstance(Context context, Moshi moshi,
      OkHttpClient okHttpClient, DeviceConfiguration deviceConfiguration,
      ApiServiceFactory apiServiceFactory) {
    return new AssetNetworkRepository(context, moshi, okHttpClient, deviceConfiguration, apiServiceFactory);
  }
}

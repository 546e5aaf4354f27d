/*
 * Creates SyncApi objects for Dagger from an ApiServiceFactory provider. get fetches the factory
 * when it is called and passes it to newInstance, which calls the constructor.
 */
package com.raltemex.lib.download.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncApi_Factory implements Factory<SyncApi> {
  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;

  public SyncApi_Factory(Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
  }

  @Override
  public SyncApi get() {
    // Each call builds a fresh SyncApi.
    return newInstance(apiServiceFactoryProvider.get());
  }

  public static SyncApi_Factory create(Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    return new SyncApi_Factory(apiServiceFactoryProvider);
  }

  public static SyncApi newInstance(ApiServiceFactory apiServiceFactory) {
    return new SyncApi(apiServiceFactory);
  }
}

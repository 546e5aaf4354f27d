/*
 * Creates MetadataApi objects for Dagger from a single ApiServiceFactory provider. get resolves
 * the factory at call time and passes it to newInstance, the only constructor call.
 */
package com.raltemex.lib.download.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataApi_Factory implements Factory<MetadataApi> {
  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;

  public MetadataApi_Factory(Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
  }

  @Override
  public MetadataApi get() {
    // A new MetadataApi is built on every call.
    return newInstance(apiServiceFactoryProvider.get());
  }

  public static MetadataApi_Factory create(
      Provider<ApiServiceFactory> apiServiceFactoryProvider) {
    return new MetadataApi_Factory(apiServiceFactoryProvider);
  }

  public static MetadataApi newInstance(ApiServiceFactory apiServiceFactory) {
    return new MetadataApi(apiServiceFactory);
  }
}

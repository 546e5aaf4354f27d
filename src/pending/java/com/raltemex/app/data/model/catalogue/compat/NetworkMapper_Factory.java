/*
 * Supplies NetworkMapper instances built from an ImagesMapper and an AssetMapper, each obtained
 * through a provider stored when create runs; newNetworkMapper takes ready-made mappers instead.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMapper_Factory implements Factory<NetworkMapper> {
  private final Provider<ImagesMapper> imagesMapperProvider;

  private final Provider<AssetMapper> assetMapperProvider;

  public NetworkMapper_Factory(Provider<ImagesMapper> imagesMapperProvider,
      Provider<AssetMapper> assetMapperProvider) {
    this.imagesMapperProvider = imagesMapperProvider;
    this.assetMapperProvider = assetMapperProvider;
  }

  @Override
  public NetworkMapper get() {
    return provideInstance(imagesMapperProvider, assetMapperProvider);
  }

  public static NetworkMapper provideInstance(Provider<ImagesMapper> imagesMapperProvider,
      Provider<AssetMapper> assetMapperProvider) {
    // Each call resolves the images provider before the asset provider and returns a new
    // NetworkMapper; whether its ImagesMapper is the same object as the one inside the AssetMapper
    // depends on those providers' bindings.
    return new NetworkMapper(imagesMapperProvider.get(), assetMapperProvider.get());
  }

  public static NetworkMapper_Factory create(Provider<ImagesMapper> imagesMapperProvider,
      Provider<AssetMapper> assetMapperProvider) {
    return new NetworkMapper_Factory(imagesMapperProvider, assetMapperProvider);
  }

  public static NetworkMapper newNetworkMapper(ImagesMapper imagesMapper,
      AssetMapper assetMapper) {
    return new NetworkMapper(imagesMapper, assetMapper);
  }
}

/*
 * Dagger factory that builds an AssetListMapper from an AssetMapper and a FacetListMapper, each
 * taken from its own Provider. get() defers to provideInstance, which asks both providers at call
 * time, so every get() constructs a new AssetListMapper. create() wraps the providers, and
 * newAssetListMapper builds a mapper directly from dependencies that are already in hand.
 */
package com.raltemex.app.data.model.catalogue;

import com.raltemex.app.data.model.catalogue.compat.AssetMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetListMapper_Factory implements Factory<AssetListMapper> {
  private final Provider<AssetMapper> assetMapperProvider;

  private final Provider<FacetListMapper> facetListMapperProvider;

  public AssetListMapper_Factory(Provider<AssetMapper> assetMapperProvider,
      Provider<FacetListMapper> facetListMapperProvider) {
    this.assetMapperProvider = assetMapperProvider;
    this.facetListMapperProvider = facetListMapperProvider;
  }

  @Override
  public AssetListMapper get() {
    return provideInstance(assetMapperProvider, facetListMapperProvider);
  }

  public static AssetListMapper provideInstance(Provider<AssetMapper> assetMapperProvider,
      Provider<FacetListMapper> facetListMapperProvider) {
    // The providers are asked in constructor argument order, first the asset mapper and then the
    // facet list mapper.
    return new AssetListMapper(assetMapperProvider.get(), facetListMapperProvider.get());
  }

  public static AssetListMapper_Factory create(Provider<AssetMapper> assetMapperProvider,
      Provider<FacetListMapper> facetListMapperProvider) {
    return new AssetListMapper_Factory(assetMapperProvider, facetListMapperProvider);
  }

  public static AssetListMapper newAssetListMapper(AssetMapper assetMapper,
      FacetListMapper facetListMapper) {
    return new AssetListMapper(assetMapper, facetListMapper);
  }
}

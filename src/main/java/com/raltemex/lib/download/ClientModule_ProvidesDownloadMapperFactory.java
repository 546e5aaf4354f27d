/*
 * Supplies a CollectionEntityMapper from LocalDownload to ApiHolder. It passes a
 * StateMapperFactory to ClientModule's providesDownloadMapper and returns the result after a null
 * check.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.LocalDownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadMapperFactory implements Factory<CollectionEntityMapper<LocalDownload, ApiHolder>> {
  private final ClientModule module;

  /**
   * Resolved lazily inside get(), so the mapper factory need not exist when this object is
   * created.
   */
  private final Provider<StateMapperFactory> mapperFactoryProvider;

  public ClientModule_ProvidesDownloadMapperFactory(ClientModule module,
      Provider<StateMapperFactory> mapperFactoryProvider) {
    this.module = module;
    this.mapperFactoryProvider = mapperFactoryProvider;
  }

  public static ClientModule_ProvidesDownloadMapperFactory create(ClientModule module,
      Provider<StateMapperFactory> mapperFactoryProvider) {
    return new ClientModule_ProvidesDownloadMapperFactory(module, mapperFactoryProvider);
  }

  public static CollectionEntityMapper<LocalDownload, ApiHolder> providesDownloadMapper(
      ClientModule instance, StateMapperFactory mapperFactory) {
    // NullPointerException here if the module returns null instead of a mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadMapper(mapperFactory));
  }

  @Override
  public CollectionEntityMapper<LocalDownload, ApiHolder> get() {
    // Every call returns whatever the module builds from a freshly fetched StateMapperFactory; no
    // result is kept.
    return providesDownloadMapper(module, mapperFactoryProvider.get());
  }
}

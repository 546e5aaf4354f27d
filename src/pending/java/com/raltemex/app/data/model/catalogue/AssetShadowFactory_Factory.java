/*
 * Dagger factory that builds an AssetShadowFactory from an RxRepositoryFactory and AppSchedulers,
 * each taken from its own Provider. get() defers to provideInstance and so builds a new
 * AssetShadowFactory on every call. The AssetShadowFactory constructor calls
 * rxRepositoryFactory.create(), so every instance made here holds its own RxRepository, which
 * every AssetShadow it creates then shares.
 */
package com.raltemex.app.data.model.catalogue;

import com.raltemex.lib.repository.network.RxRepositoryFactory;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetShadowFactory_Factory implements Factory<AssetShadowFactory> {
  private final Provider<RxRepositoryFactory> rxRepositoryFactoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public AssetShadowFactory_Factory(Provider<RxRepositoryFactory> rxRepositoryFactoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.rxRepositoryFactoryProvider = rxRepositoryFactoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public AssetShadowFactory get() {
    return provideInstance(rxRepositoryFactoryProvider, appSchedulersProvider);
  }

  public static AssetShadowFactory provideInstance(Provider<RxRepositoryFactory> rxRepositoryFactoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    // Both providers are asked only here, when an instance is requested, and never when the
    // factory is built.
    return new AssetShadowFactory(rxRepositoryFactoryProvider.get(), appSchedulersProvider.get());
  }

  public static AssetShadowFactory_Factory create(Provider<RxRepositoryFactory> rxRepositoryFactoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new AssetShadowFactory_Factory(rxRepositoryFactoryProvider, appSchedulersProvider);
  }

  /**
   * Skips the providers and uses the given dependencies as they are.
   */
  public static AssetShadowFactory newAssetShadowFactory(RxRepositoryFactory rxRepositoryFactory,
      AppSchedulers appSchedulers) {
    return new AssetShadowFactory(rxRepositoryFactory, appSchedulers);
  }
}

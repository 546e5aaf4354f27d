/*
 * Dagger factory for AssetLaunchPage.AssetLaunchPageFactory. It keeps providers for the playback
 * gate, the asset repository and the schedulers, and each get() builds a new page factory from one
 * value of each. RoutePages uses the resulting factory to create asset launch pages.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.auth.PlaybackGate;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetLaunchPageFactoryProvider implements Factory<AssetLaunchPage.AssetLaunchPageFactory> {
  public final Provider<PlaybackGate> authenticatorProvider;

  public final Provider<RepositoryApi> assetRepositoryProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public AssetLaunchPageFactoryProvider(
          Provider<PlaybackGate> authenticatorProvider, Provider<RepositoryApi> assetRepositoryProvider,
          Provider<AppSchedulers> schedulersProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AssetLaunchPageFactoryProvider create(
          Provider<PlaybackGate> authenticatorProvider, Provider<RepositoryApi> assetRepositoryProvider,
          Provider<AppSchedulers> schedulersProvider) {
    return new AssetLaunchPageFactoryProvider(authenticatorProvider, assetRepositoryProvider, schedulersProvider);
  }

  /**
   * Takes resolved instances rather than providers and passes them positionally to the
   * AssetLaunchPageFactory constructor.
   */
  public static AssetLaunchPage.AssetLaunchPageFactory newInstance(PlaybackGate authenticatorProvider,
                                                   RepositoryApi assetRepositoryProvider, AppSchedulers schedulersProvider) {
    return new AssetLaunchPage.AssetLaunchPageFactory(authenticatorProvider, assetRepositoryProvider, schedulersProvider);
  }

  /**
   * A new page factory is created on every call; nothing is cached here.
   */
  @Override
  public AssetLaunchPage.AssetLaunchPageFactory get() {
    return newInstance(authenticatorProvider.get(), assetRepositoryProvider.get(), schedulersProvider.get());
  }
}

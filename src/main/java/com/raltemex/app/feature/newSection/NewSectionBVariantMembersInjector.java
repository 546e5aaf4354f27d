/*
 * Fills two fields of NewSectionBVariantView: connectionTypeInfo from the connection-type
 * provider, and newSectionAssetDataLoaderFactory from the asset-fetcher-factory provider.
 * injectMembers resolves both providers and passes each value to its static setter, which writes
 * the field directly.
 */
package com.raltemex.app.feature.newSection;

import javax.inject.Provider;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class NewSectionBVariantMembersInjector implements MembersInjector<NewSectionBVariantView> {
  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;
  private final Provider<AssetFetcherImpl.AssetFetcherFactory> callbacksProvider;

  public NewSectionBVariantMembersInjector(Provider<ConnectionTypeInfo> connectionTypeInfoProvider, Provider<AssetFetcherImpl.AssetFetcherFactory> callbacksProvider) {
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public void injectMembers(NewSectionBVariantView instance) {
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    // injectCallbacks stores the fetcher factory in newSectionAssetDataLoaderFactory; no field
    // named callbacks is set.
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static void injectConnectionTypeInfo(NewSectionBVariantView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  public static void injectCallbacks(NewSectionBVariantView instance,
      AssetFetcherImpl.AssetFetcherFactory callbacks) {
    instance.newSectionAssetDataLoaderFactory = callbacks;
  }
}

/*
 * Supplies DeleteLocalDownloadModel instances from two providers: one for local download update
 * actions and one for the asset network repository. The providers are stored at construction and
 * read only inside get(), which builds a new model on each call through the static newInstance.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.AssetNetworkRepository;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocalDownloadModel_Factory implements Factory<DeleteLocalDownloadModel> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  private final Provider<AssetNetworkRepository> assetNetworkRepositoryProvider;

  public DeleteLocalDownloadModel_Factory(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    this.updateActionsProvider = updateActionsProvider;
    this.assetNetworkRepositoryProvider = assetNetworkRepositoryProvider;
  }

  public static DeleteLocalDownloadModel_Factory create(
      Provider<LocalDownloadUpdateActions> updateActionsProvider,
      Provider<AssetNetworkRepository> assetNetworkRepositoryProvider) {
    return new DeleteLocalDownloadModel_Factory(updateActionsProvider, assetNetworkRepositoryProvider);
  }

  public static DeleteLocalDownloadModel newInstance(LocalDownloadUpdateActions updateActions,
      AssetNetworkRepository assetNetworkRepository) {
    return new DeleteLocalDownloadModel(updateActions, assetNetworkRepository);
  }

  @Override
  public DeleteLocalDownloadModel get() {
    // Both providers are asked again on every call; if either throws, no model is built and the
    // exception reaches the caller.
    return newInstance(updateActionsProvider.get(), assetNetworkRepositoryProvider.get());
  }
}

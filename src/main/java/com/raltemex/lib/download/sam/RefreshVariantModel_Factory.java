/*
 * Produces RefreshVariantModel objects that depend only on the local download update actions.
 * get() takes a value from the single provider and passes it to newInstance, which calls the
 * model's constructor. create builds the factory from that provider.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.store.LocalDownloadUpdateActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshVariantModel_Factory implements Factory<RefreshVariantModel> {
  private final Provider<LocalDownloadUpdateActions> updateActionsProvider;

  public RefreshVariantModel_Factory(
      Provider<LocalDownloadUpdateActions> updateActionsProvider) {
    this.updateActionsProvider = updateActionsProvider;
  }

  @Override
  public RefreshVariantModel get() {
    // Nothing is cached here, so each call asks the provider again.
    return newInstance(updateActionsProvider.get());
  }

  public static RefreshVariantModel_Factory create(
      Provider<LocalDownloadUpdateActions> updateActionsProvider) {
    return new RefreshVariantModel_Factory(updateActionsProvider);
  }

  public static RefreshVariantModel newInstance(LocalDownloadUpdateActions updateActions) {
    return new RefreshVariantModel(updateActions);
  }
}

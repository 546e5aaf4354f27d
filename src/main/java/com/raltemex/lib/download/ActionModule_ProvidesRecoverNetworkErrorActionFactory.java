/*
 * Supplies the network-error recovery ParametrizedAction that ActionModule builds, wrapped as a
 * Dagger Factory. Each get() call takes a LocalDownloadStore and a MarkAsHandledModel from their
 * providers and hands both to the module method. A null result is rejected.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.MarkAsHandledModel;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesRecoverNetworkErrorActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<MarkAsHandledModel> modelProvider;

  public ActionModule_ProvidesRecoverNetworkErrorActionFactory(ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider, Provider<MarkAsHandledModel> modelProvider) {
    this.module = module;
    this.downloadStoreProvider = downloadStoreProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Nothing is cached here. Every call asks both providers again, store first and then model,
    // because Java evaluates arguments left to right. It then runs the module method anew.
    return providesRecoverNetworkErrorAction(module, downloadStoreProvider.get(), modelProvider.get());
  }

  public static ActionModule_ProvidesRecoverNetworkErrorActionFactory create(ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider, Provider<MarkAsHandledModel> modelProvider) {
    return new ActionModule_ProvidesRecoverNetworkErrorActionFactory(module, downloadStoreProvider, modelProvider);
  }

  public static ParametrizedAction providesRecoverNetworkErrorAction(ActionModule instance,
      LocalDownloadStore downloadStore, MarkAsHandledModel model) {
    // Throws a NullPointerException when the module method returns null, so callers of get() or of
    // this helper never receive a null action.
    return Preconditions.checkNotNullFromProvides(instance.providesRecoverNetworkErrorAction(downloadStore, model));
  }
}

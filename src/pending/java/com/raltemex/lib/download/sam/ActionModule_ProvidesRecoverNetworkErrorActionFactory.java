/*
 * Builds the network-error recovery ParametrizedAction from a LocalDownloadStore and a
 * MarkAsHandledModel, each drawn from its own provider. The module and both providers are stored
 * at construction. Each get() resolves both providers and calls
 * ActionModule.providesRecoverNetworkErrorAction, and create() is a static equivalent of the
 * constructor.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesRecoverNetworkErrorActionFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<MarkAsHandledModel> modelProvider;

  public ActionModule_ProvidesRecoverNetworkErrorActionFactory(
      ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<MarkAsHandledModel> modelProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null here is stored and
    // only fails with NullPointerException once get() dereferences it.
    assert module != null;
    this.module = module;
    assert downloadStoreProvider != null;
    this.downloadStoreProvider = downloadStoreProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * The store provider is queried before the model provider, following Java's left-to-right
   * argument order; a null from the module raises NullPointerException.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesRecoverNetworkErrorAction(downloadStoreProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<MarkAsHandledModel> modelProvider) {
    return new ActionModule_ProvidesRecoverNetworkErrorActionFactory(
        module, downloadStoreProvider, modelProvider);
  }

  /**
   * Applies no null check to the module result; a param2 that is not a MarkAsHandledModel throws
   * ClassCastException.
   */
  public static ParametrizedAction proxyProvidesRecoverNetworkErrorAction(
      ActionModule instance, LocalDownloadStore param1, Object param2) {
    return instance.providesRecoverNetworkErrorAction(param1, (MarkAsHandledModel) param2);
  }
}

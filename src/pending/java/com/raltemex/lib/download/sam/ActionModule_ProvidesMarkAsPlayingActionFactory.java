/*
 * Builds the mark-as-playing ParametrizedAction for a Dagger graph from a LocalDownloadStore and a
 * DownloadStateResolver, each taken from its own provider. The constructor stores the module and
 * both providers. On every call, get() resolves both providers and hands the results to
 * ActionModule.providesMarkAsPlayingAction. create() is a static route to the same constructor
 * that returns the Factory interface type.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesMarkAsPlayingActionFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<LocalDownloadStore> downloadStoreProvider;

  private final Provider<DownloadStateResolver> downloadStateProvider;

  public ActionModule_ProvidesMarkAsPlayingActionFactory(
      ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadStateResolver> downloadStateProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert downloadStoreProvider != null;
    this.downloadStoreProvider = downloadStoreProvider;
    assert downloadStateProvider != null;
    this.downloadStateProvider = downloadStateProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Java evaluates the arguments left to right, so the store provider is resolved before the
    // resolver provider. A null result from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providesMarkAsPlayingAction(downloadStoreProvider.get(), downloadStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module,
      Provider<LocalDownloadStore> downloadStoreProvider,
      Provider<DownloadStateResolver> downloadStateProvider) {
    return new ActionModule_ProvidesMarkAsPlayingActionFactory(
        module, downloadStoreProvider, downloadStateProvider);
  }

  /**
   * Unlike get(), this does not null-check the result; a param2 that is not a
   * DownloadStateResolver throws ClassCastException.
   */
  public static ParametrizedAction proxyProvidesMarkAsPlayingAction(
      ActionModule instance, LocalDownloadStore param1, Object param2) {
    return instance.providesMarkAsPlayingAction(param1, (DownloadStateResolver) param2);
  }
}

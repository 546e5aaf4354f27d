/*
 * Builds the long-term expiration scheduling ParametrizedAction from a ScheduleLongTermModel and a
 * LocalDownloadStore, each taken from its own provider. The constructor stores the module and both
 * providers. Each get() resolves both providers anew and calls
 * ActionModule.providesScheduleLongTermExpirationAction, and create() offers the same construction
 * as a static call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesScheduleLongTermExpirationActionFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ScheduleLongTermModel> modelProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  public ActionModule_ProvidesScheduleLongTermExpirationActionFactory(
      ActionModule module,
      Provider<ScheduleLongTermModel> modelProvider,
      Provider<LocalDownloadStore> storeProvider) {
    // Active only with assertions enabled; when they are off, a null provider is stored and fails
    // with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  /**
   * The model provider is resolved before the store provider, following left-to-right argument
   * order; a null module result throws NullPointerException.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesScheduleLongTermExpirationAction(modelProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module,
      Provider<ScheduleLongTermModel> modelProvider,
      Provider<LocalDownloadStore> storeProvider) {
    return new ActionModule_ProvidesScheduleLongTermExpirationActionFactory(
        module, modelProvider, storeProvider);
  }

  /**
   * param1 is cast to ScheduleLongTermModel, and any other type throws ClassCastException; unlike
   * get(), the result is not null-checked.
   */
  public static ParametrizedAction proxyProvidesScheduleLongTermExpirationAction(
      ActionModule instance, Object param1, LocalDownloadStore param2) {
    return instance.providesScheduleLongTermExpirationAction(
        (ScheduleLongTermModel) param1, param2);
  }
}

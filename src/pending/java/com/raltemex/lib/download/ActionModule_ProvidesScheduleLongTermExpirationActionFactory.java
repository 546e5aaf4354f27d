/*
 * Builds the ParametrizedAction for long-term expiration scheduling by fetching a
 * ScheduleLongTermModel and a LocalDownloadStore from their providers and handing both to the
 * module method. get() resolves both dependencies on every call, while the static helper takes
 * values the caller already holds. Either path throws a NullPointerException if the module returns
 * null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.ScheduleLongTermModel;
import com.raltemex.lib.download.store.LocalDownloadStore;

import java.util.Objects;

import javax.inject.Provider;

public final class ActionModule_ProvidesScheduleLongTermExpirationActionFactory implements Provider<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ScheduleLongTermModel> modelProvider;

  private final Provider<LocalDownloadStore> storeProvider;

  public ActionModule_ProvidesScheduleLongTermExpirationActionFactory(
      ActionModule module,
      Provider<ScheduleLongTermModel> modelProvider,
      Provider<LocalDownloadStore> storeProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ParametrizedAction get() {
    // The model comes first and the store second, matching the module method's parameters. Both
    // providers are queried before the module is called.
    return Objects.requireNonNull(
        module.providesScheduleLongTermExpirationAction(modelProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ProvidesScheduleLongTermExpirationActionFactory create(
      ActionModule module,
      Provider<ScheduleLongTermModel> modelProvider,
      Provider<LocalDownloadStore> storeProvider) {
    return new ActionModule_ProvidesScheduleLongTermExpirationActionFactory(module, modelProvider, storeProvider);
  }

  /**
   * Lets a caller that already has the model and store bypass the providers while keeping the same
   * null check as get().
   */
  public static ParametrizedAction providesScheduleLongTermExpirationAction(
      ActionModule instance, ScheduleLongTermModel model, LocalDownloadStore store) {
    return Objects.requireNonNull(
        instance.providesScheduleLongTermExpirationAction(model, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

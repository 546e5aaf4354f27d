/*
 * Supplies a ParametrizedAction by taking one StartDownloadAction from its provider and handing it
 * to ActionModule.providesStartDownloadAction. That module method decides how the action becomes a
 * ParametrizedAction.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesStartDownloadActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;
  private final Provider<StartDownloadAction> actionProvider;

  public ActionModule_ProvidesStartDownloadActionFactory(ActionModule module,
      Provider<StartDownloadAction> actionProvider) {
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // The provider is looked up again on every get(). A null returned by the module method raises
    // NullPointerException here, so it is never injected.
    return Preconditions.checkNotNull(
        module.providesStartDownloadAction(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(ActionModule module,
      Provider<StartDownloadAction> actionProvider) {
    return new ActionModule_ProvidesStartDownloadActionFactory(module, actionProvider);
  }

  /**
   * Proxies {@link ActionModule#providesStartDownloadAction(StartDownloadAction)}.
   */
  public static ParametrizedAction proxyProvidesStartDownloadAction(ActionModule instance,
      Object action) {
    // The Object argument is cast, so a value that is not a StartDownloadAction throws
    // ClassCastException. The result gets no null check.
    return instance.providesStartDownloadAction((StartDownloadAction) action);
  }
}

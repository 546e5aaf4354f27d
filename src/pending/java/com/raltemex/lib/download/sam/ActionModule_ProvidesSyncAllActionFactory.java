/*
 * Supplies a ParametrizedAction by passing the SyncAllAction from its provider through
 * ActionModule.providesSyncAllAction. The work happens only when get() is called.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesSyncAllActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;
  private final Provider<SyncAllAction> actionProvider;

  public ActionModule_ProvidesSyncAllActionFactory(ActionModule module,
      Provider<SyncAllAction> actionProvider) {
    // Assertions fire only when they are enabled. In a normal run a null module or provider is
    // accepted here and fails on the first get().
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesSyncAllAction(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(ActionModule module,
      Provider<SyncAllAction> actionProvider) {
    return new ActionModule_ProvidesSyncAllActionFactory(module, actionProvider);
  }

  /**
   * Proxies {@link ActionModule#providesSyncAllAction(SyncAllAction)}.
   */
  public static ParametrizedAction proxyProvidesSyncAllAction(ActionModule instance, Object action) {
    // Arguments of the wrong type fail at this cast. The result is returned without the null check
    // that get() applies.
    return instance.providesSyncAllAction((SyncAllAction) action);
  }
}

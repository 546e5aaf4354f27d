/*
 * Supplies the sync-all ParametrizedAction that ActionModule returns, as a Dagger Factory. The
 * factory takes a SyncAllAction from its provider and passes it through the module method.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.SyncAllAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesSyncAllActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<SyncAllAction> actionProvider;

  public ActionModule_ProvidesSyncAllActionFactory(ActionModule module,
      Provider<SyncAllAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Every call queries the provider again and reruns the module method; the factory holds no
    // result.
    return providesSyncAllAction(module, actionProvider.get());
  }

  public static ActionModule_ProvidesSyncAllActionFactory create(ActionModule module,
      Provider<SyncAllAction> actionProvider) {
    return new ActionModule_ProvidesSyncAllActionFactory(module, actionProvider);
  }

  public static ParametrizedAction providesSyncAllAction(ActionModule instance,
      SyncAllAction action) {
    // A null returned by the module method triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSyncAllAction(action));
  }
}

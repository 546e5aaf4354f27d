/*
 * Supplies the ParametrizedAction that ActionModule returns for refreshing a variant URL, as a
 * Dagger Factory. The factory takes a RefreshVariantUrlAction from its provider and passes it
 * through the module method.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.RefreshVariantUrlAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesRefreshVariantUrlFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<RefreshVariantUrlAction> actionProvider;

  public ActionModule_ProvidesRefreshVariantUrlFactory(ActionModule module,
      Provider<RefreshVariantUrlAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Each call fetches the action from the provider again and reruns the module method; no result
    // is kept between calls.
    return providesRefreshVariantUrl(module, actionProvider.get());
  }

  public static ActionModule_ProvidesRefreshVariantUrlFactory create(ActionModule module,
      Provider<RefreshVariantUrlAction> actionProvider) {
    return new ActionModule_ProvidesRefreshVariantUrlFactory(module, actionProvider);
  }

  public static ParametrizedAction providesRefreshVariantUrl(ActionModule instance,
      RefreshVariantUrlAction action) {
    // A null from the module method ends in a NullPointerException rather than a null action.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshVariantUrl(action));
  }
}

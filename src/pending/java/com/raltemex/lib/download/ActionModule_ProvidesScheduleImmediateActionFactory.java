/*
 * Dagger factory: each get takes an action from the ScheduleImmediateAction provider and hands it
 * to the module's providesScheduleImmediateAction. It returns the result as a ParametrizedAction.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.ScheduleImmediateAction;

import javax.inject.Provider;

public final class ActionModule_ProvidesScheduleImmediateActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;
  private final Provider<ScheduleImmediateAction> actionProvider;

  public ActionModule_ProvidesScheduleImmediateActionFactory(
      ActionModule module, Provider<ScheduleImmediateAction> actionProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later in get.
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // The provider is called on every get, so whether actions are shared depends on that provider;
    // a null result throws with the message shown.
    return Preconditions.checkNotNull(
        module.providesScheduleImmediateAction(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<ScheduleImmediateAction> actionProvider) {
    return new ActionModule_ProvidesScheduleImmediateActionFactory(module, actionProvider);
  }
}

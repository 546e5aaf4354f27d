/*
 * Supplies a ParametrizedAction by taking a ScheduledMarkAsActiveAction from its provider and
 * passing it through ActionModule.scheduledMarkAsActive. get() fetches the dependency again on
 * every call. Both get() and the static helper turn a null module result into a
 * NullPointerException with a fixed message.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.ScheduledMarkAsActiveAction;

import java.util.Objects;

import javax.inject.Provider;

public final class ActionModule_ScheduledMarkAsActiveFactory implements Provider<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ScheduledMarkAsActiveAction> actionProvider;

  public ActionModule_ScheduledMarkAsActiveFactory(
      ActionModule module,
      Provider<ScheduledMarkAsActiveAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    return Objects.requireNonNull(
        module.scheduledMarkAsActive(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ScheduledMarkAsActiveFactory create(
      ActionModule module,
      Provider<ScheduledMarkAsActiveAction> actionProvider) {
    return new ActionModule_ScheduledMarkAsActiveFactory(module, actionProvider);
  }

  /**
   * Applies the same null rule as get(), but the caller passes the action directly, so no provider
   * is consulted.
   */
  public static ParametrizedAction scheduledMarkAsActive(
      ActionModule instance, ScheduledMarkAsActiveAction action) {
    return Objects.requireNonNull(
        instance.scheduledMarkAsActive(action),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

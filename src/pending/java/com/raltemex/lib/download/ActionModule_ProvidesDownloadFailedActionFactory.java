/*
 * Supplies a ParametrizedAction by taking a DownloadFailedAction from its provider and passing it
 * to ActionModule.providesDownloadFailedAction. Both get() and the static helper turn a null
 * module result into a NullPointerException with a fixed message, so callers never receive null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadFailedAction;
import com.raltemex.lib.download.sam.ParametrizedAction;

import java.util.Objects;

import javax.inject.Provider;

public final class ActionModule_ProvidesDownloadFailedActionFactory implements Provider<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<DownloadFailedAction> actionProvider;

  public ActionModule_ProvidesDownloadFailedActionFactory(
      ActionModule module,
      Provider<DownloadFailedAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // The DownloadFailedAction is resolved at each get() call rather than in the constructor, so
    // creating this object never builds the action.
    return Objects.requireNonNull(
        module.providesDownloadFailedAction(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ProvidesDownloadFailedActionFactory create(
      ActionModule module,
      Provider<DownloadFailedAction> actionProvider) {
    return new ActionModule_ProvidesDownloadFailedActionFactory(module, actionProvider);
  }

  public static ParametrizedAction providesDownloadFailedAction(
      ActionModule instance, DownloadFailedAction action) {
    return Objects.requireNonNull(
        instance.providesDownloadFailedAction(action),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ParametrizedAction by taking a ScheduledForceDownload from its provider and passing
 * it through ActionModule.scheduledForceDownload. get() fetches the dependency again on every
 * call. Both get() and the static helper turn a null module result into a NullPointerException
 * with a fixed message.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.ScheduledForceDownload;

import java.util.Objects;

import javax.inject.Provider;

public final class ActionModule_ScheduledForceDownloadFactory implements Provider<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ScheduledForceDownload> actionProvider;

  public ActionModule_ScheduledForceDownloadFactory(
      ActionModule module,
      Provider<ScheduledForceDownload> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    return Objects.requireNonNull(
        module.scheduledForceDownload(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActionModule_ScheduledForceDownloadFactory create(
      ActionModule module,
      Provider<ScheduledForceDownload> actionProvider) {
    return new ActionModule_ScheduledForceDownloadFactory(module, actionProvider);
  }

  /**
   * Applies the same null rule as get(), but the caller passes the ScheduledForceDownload
   * directly, so no provider is consulted.
   */
  public static ParametrizedAction scheduledForceDownload(
      ActionModule instance, ScheduledForceDownload action) {
    return Objects.requireNonNull(
        instance.scheduledForceDownload(action),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

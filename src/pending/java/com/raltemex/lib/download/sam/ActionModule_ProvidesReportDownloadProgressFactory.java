/*
 * Supplies the download-progress ParametrizedAction by taking a ReportProgressStateAction from a
 * provider and passing it to ActionModule.providesReportDownloadProgress. The module and provider
 * are stored once, and each get() call repeats the lookup and the module call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesReportDownloadProgressFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ReportProgressStateAction> actionProvider;

  public ActionModule_ProvidesReportDownloadProgressFactory(
      ActionModule module, Provider<ReportProgressStateAction> actionProvider) {
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so get()
   * never returns null.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesReportDownloadProgress(actionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<ReportProgressStateAction> actionProvider) {
    return new ActionModule_ProvidesReportDownloadProgressFactory(module, actionProvider);
  }

  /**
   * Goes straight to the module without the null check in get(); a param1 that is not a
   * ReportProgressStateAction throws ClassCastException.
   */
  public static ParametrizedAction proxyProvidesReportDownloadProgress(
      ActionModule instance, Object param1) {
    return instance.providesReportDownloadProgress((ReportProgressStateAction) param1);
  }
}

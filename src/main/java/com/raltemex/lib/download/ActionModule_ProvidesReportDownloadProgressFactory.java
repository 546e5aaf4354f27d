/*
 * Supplies the ParametrizedAction that ActionModule returns for reporting download progress, as a
 * Dagger Factory. The factory takes a ReportProgressStateAction from its provider and routes it
 * through the module method.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.ReportProgressStateAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesReportDownloadProgressFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<ReportProgressStateAction> actionProvider;

  public ActionModule_ProvidesReportDownloadProgressFactory(ActionModule module,
      Provider<ReportProgressStateAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Each call asks the provider again and reruns the module method; the factory remembers
    // nothing.
    return providesReportDownloadProgress(module, actionProvider.get());
  }

  public static ActionModule_ProvidesReportDownloadProgressFactory create(ActionModule module,
      Provider<ReportProgressStateAction> actionProvider) {
    return new ActionModule_ProvidesReportDownloadProgressFactory(module, actionProvider);
  }

  public static ParametrizedAction providesReportDownloadProgress(ActionModule instance,
      ReportProgressStateAction action) {
    // Throws a NullPointerException if the module method hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesReportDownloadProgress(action));
  }
}

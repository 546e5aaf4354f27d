/*
 * Supplies the ParametrizedAction that ActionModule returns from providesStartDownloadingFiles, as
 * a Dagger Factory. The factory takes a DownloadContentAction from its provider and routes it
 * through that module method.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.DownloadContentAction;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesStartDownloadingFilesFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<DownloadContentAction> downloadContentActionProvider;

  public ActionModule_ProvidesStartDownloadingFilesFactory(ActionModule module,
      Provider<DownloadContentAction> downloadContentActionProvider) {
    this.module = module;
    this.downloadContentActionProvider = downloadContentActionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Each call fetches a DownloadContentAction from the provider afresh and asks the module
    // again; nothing is remembered between calls.
    return providesStartDownloadingFiles(module, downloadContentActionProvider.get());
  }

  public static ActionModule_ProvidesStartDownloadingFilesFactory create(ActionModule module,
      Provider<DownloadContentAction> downloadContentActionProvider) {
    return new ActionModule_ProvidesStartDownloadingFilesFactory(module, downloadContentActionProvider);
  }

  public static ParametrizedAction providesStartDownloadingFiles(ActionModule instance,
      DownloadContentAction downloadContentAction) {
    // If the module method yields null, a NullPointerException is thrown instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesStartDownloadingFiles(downloadContentAction));
  }
}

/*
 * Supplies the download-starting ParametrizedAction from ActionModule as a Dagger Factory. The
 * factory takes a StartDownloadAction from its provider and passes it through the module method.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.StartDownloadAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesStartDownloadActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<StartDownloadAction> actionProvider;

  public ActionModule_ProvidesStartDownloadActionFactory(ActionModule module,
      Provider<StartDownloadAction> actionProvider) {
    this.module = module;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {
    // The provider is asked again and the module method rerun on every call; the factory stores no
    // result.
    return providesStartDownloadAction(module, actionProvider.get());
  }

  public static ActionModule_ProvidesStartDownloadActionFactory create(ActionModule module,
      Provider<StartDownloadAction> actionProvider) {
    return new ActionModule_ProvidesStartDownloadActionFactory(module, actionProvider);
  }

  public static ParametrizedAction providesStartDownloadAction(ActionModule instance,
      StartDownloadAction action) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesStartDownloadAction(action));
  }
}

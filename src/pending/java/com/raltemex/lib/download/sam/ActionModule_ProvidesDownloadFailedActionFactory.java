/*
 * Exposes ActionModule.providesDownloadFailedAction to the injector. get() takes a
 * DownloadFailedAction from its provider and returns it through the module as a
 * ParametrizedAction. It throws NullPointerException if the result is null.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesDownloadFailedActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<DownloadFailedAction> actionProvider;

  public ActionModule_ProvidesDownloadFailedActionFactory(
      ActionModule module, Provider<DownloadFailedAction> actionProvider) {  
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {    
    return Preconditions.checkNotNull(
        module.providesDownloadFailedAction(actionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<DownloadFailedAction> actionProvider) {  
    return new ActionModule_ProvidesDownloadFailedActionFactory(module, actionProvider);
  }

  /**
   * The argument is typed Object and cast, so anything that is not a DownloadFailedAction throws
   * ClassCastException. No null check is applied to the result here.
   */
  public static ParametrizedAction proxyProvidesDownloadFailedAction(
      ActionModule instance, Object actionProvider) {
    return instance
        .providesDownloadFailedAction((DownloadFailedAction) actionProvider);
  }
}

/*
 * Exposes ActionModule.providesFindAndDeleteRemoteDownload to the injector. get() takes a
 * FindAndDeleteRemoteDownload from its provider on each call and returns it through the module as
 * a ParametrizedAction. A null result raises NullPointerException.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<FindAndDeleteRemoteDownload> actionProvider;

  public ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory(
      ActionModule module, Provider<FindAndDeleteRemoteDownload> actionProvider) {  
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public ParametrizedAction get() {    
    return Preconditions.checkNotNull(
        module.providesFindAndDeleteRemoteDownload(actionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<FindAndDeleteRemoteDownload> actionProvider) {  
    return new ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory(module, actionProvider);
  }

  /**
   * Casts the Object argument to FindAndDeleteRemoteDownload, so a value of another type throws
   * ClassCastException. Unlike get(), it returns the module's result without a null check.
   */
  public static ParametrizedAction proxyProvidesFindAndDeleteRemoteDownload(
      ActionModule instance, Object actionProvider) {
    return instance
        .providesFindAndDeleteRemoteDownload((FindAndDeleteRemoteDownload) actionProvider);
  }
}

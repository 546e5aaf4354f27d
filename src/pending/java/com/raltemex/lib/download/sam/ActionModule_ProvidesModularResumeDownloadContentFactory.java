/*
 * Produces the modular resume ParametrizedAction by taking a DownloadContentAction from a provider
 * and passing it to ActionModule.providesModularResumeDownloadContent. The module and provider are
 * stored once, and each get() call repeats the provider lookup and the module call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesModularResumeDownloadContentFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<DownloadContentAction> contentActionProvider;

  public ActionModule_ProvidesModularResumeDownloadContentFactory(
      ActionModule module, Provider<DownloadContentAction> contentActionProvider) {
    assert module != null;
    this.module = module;
    assert contentActionProvider != null;
    this.contentActionProvider = contentActionProvider;
  }

  /**
   * A null return from the module method becomes a NullPointerException carrying the message
   * below, so get() never yields null.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesModularResumeDownloadContent(contentActionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module, Provider<DownloadContentAction> contentActionProvider) {
    return new ActionModule_ProvidesModularResumeDownloadContentFactory(
        module, contentActionProvider);
  }

  /**
   * Skips the provider and the null check used by get(); a param1 of any type other than
   * DownloadContentAction throws ClassCastException at the cast.
   */
  public static ParametrizedAction proxyProvidesModularResumeDownloadContent(
      ActionModule instance, Object param1) {
    return instance.providesModularResumeDownloadContent((DownloadContentAction) param1);
  }
}

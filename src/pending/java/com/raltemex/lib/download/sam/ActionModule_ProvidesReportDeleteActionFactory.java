/*
 * Supplies the report-delete ParametrizedAction to a Dagger graph by combining three dependencies:
 * a SyncDownloadActionFactory, a LocalDownloadStore and an EventRequestFactory, each from its own
 * provider. The constructor stores the module and the three providers. Every get() resolves all
 * three providers again and passes them, in that order, to
 * ActionModule.providesReportDeleteAction. create() is a static way to build the same factory.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesReportDeleteActionFactory
    implements Factory<ParametrizedAction> {
  private final ActionModule module;

  /**
   * Of the three providers, get() resolves this one first.
   */
  private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<EventRequestFactory> requestFactoryProvider;

  public ActionModule_ProvidesReportDeleteActionFactory(
      ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<EventRequestFactory> requestFactoryProvider) {
    // These asserts run only with assertions enabled; when they are disabled, a null provider is
    // stored and surfaces as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert syncDownloadActionFactoryProvider != null;
    this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the sync factory, the store and the request factory
   * are resolved in that order before the module call. A null result throws NullPointerException
   * with the message below.
   */
  @Override
  public ParametrizedAction get() {
    return Preconditions.checkNotNull(
        module.providesReportDeleteAction(
            syncDownloadActionFactoryProvider.get(),
            localDownloadStoreProvider.get(),
            requestFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParametrizedAction> create(
      ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<EventRequestFactory> requestFactoryProvider) {
    return new ActionModule_ProvidesReportDeleteActionFactory(
        module,
        syncDownloadActionFactoryProvider,
        localDownloadStoreProvider,
        requestFactoryProvider);
  }

  /**
   * Only the first parameter is typed Object and cast, so a param1 that is not a
   * SyncDownloadActionFactory throws ClassCastException. The result is returned without the null
   * check that get() applies.
   */
  public static ParametrizedAction proxyProvidesReportDeleteAction(
      ActionModule instance, Object param1, LocalDownloadStore param2, EventRequestFactory param3) {
    return instance.providesReportDeleteAction(
        (SyncDownloadActionFactory) param1, param2, param3);
  }
}

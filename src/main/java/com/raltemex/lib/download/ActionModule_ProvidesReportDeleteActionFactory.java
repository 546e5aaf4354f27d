/*
 * Supplies the ParametrizedAction that ActionModule builds for reporting a delete, as a Dagger
 * Factory. Its three inputs are a SyncDownloadActionFactory, a LocalDownloadStore and an
 * EventRequestFactory. They are held as providers and resolved only when get() runs, then passed
 * together to the module method. The static helper builds the same action directly from ready
 * instances, without a factory object.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.EventRequestFactory;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.SyncDownloadActionFactory;
import com.raltemex.lib.download.store.LocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesReportDeleteActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<EventRequestFactory> requestFactoryProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get() is
   * called.
   */
  public ActionModule_ProvidesReportDeleteActionFactory(ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<EventRequestFactory> requestFactoryProvider) {
    this.module = module;
    this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Arguments are evaluated left to right, so the providers are queried in the order sync
    // factory, store, request factory. Each call builds the action afresh.
    return providesReportDeleteAction(module, syncDownloadActionFactoryProvider.get(), localDownloadStoreProvider.get(), requestFactoryProvider.get());
  }

  public static ActionModule_ProvidesReportDeleteActionFactory create(ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider, Provider<LocalDownloadStore> localDownloadStoreProvider, Provider<EventRequestFactory> requestFactoryProvider) {
    return new ActionModule_ProvidesReportDeleteActionFactory(module, syncDownloadActionFactoryProvider, localDownloadStoreProvider, requestFactoryProvider);
  }

  public static ParametrizedAction providesReportDeleteAction(ActionModule instance,
      SyncDownloadActionFactory syncDownloadActionFactory, LocalDownloadStore localDownloadStore,
      EventRequestFactory requestFactory) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesReportDeleteAction(syncDownloadActionFactory, localDownloadStore, requestFactory));
  }
}

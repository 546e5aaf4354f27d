/*
 * Supplies a ParametrizedAction by passing four dependencies, each taken from its own Provider, to
 * ActionModule.providesStartClassicAction. The constructor or the static create method only stores
 * the module and the providers. Nothing is resolved until get() runs, which pulls one value from
 * every provider on each call and rejects a null result. The static proxy method reaches the same
 * module method directly, with no providers and no null check.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesStartClassicActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;
  private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;
  private final Provider<LocalDownloadStore> localDownloadStoreProvider;
  private final Provider<EventRequestFactory> requestFactoryProvider;
  private final Provider<DownloadStatusTracker> statusTrackerProvider;

  public ActionModule_ProvidesStartClassicActionFactory(ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<EventRequestFactory> requestFactoryProvider,
      Provider<DownloadStatusTracker> statusTrackerProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // argument is stored here and only shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert syncDownloadActionFactoryProvider != null;
    this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert statusTrackerProvider != null;
    this.statusTrackerProvider = statusTrackerProvider;
  }

  @Override
  public ParametrizedAction get() {
    // Every call asks each provider again, so whether repeated calls share dependency instances
    // depends on how those providers are scoped. A null from the module method makes checkNotNull
    // throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesStartClassicAction(
            syncDownloadActionFactoryProvider.get(),
            localDownloadStoreProvider.get(),
            requestFactoryProvider.get(),
            statusTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as the Factory
   * interface.
   */
  public static Factory<ParametrizedAction> create(ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<EventRequestFactory> requestFactoryProvider,
      Provider<DownloadStatusTracker> statusTrackerProvider) {
    return new ActionModule_ProvidesStartClassicActionFactory(module, syncDownloadActionFactoryProvider, localDownloadStoreProvider, requestFactoryProvider, statusTrackerProvider);
  }

  /**
   * Proxies {@link ActionModule#providesStartClassicAction(SyncDownloadActionFactory, LocalDownloadStore, EventRequestFactory, DownloadStatusTracker)}.
   */
  public static ParametrizedAction proxyProvidesStartClassicAction(ActionModule instance,
      Object syncDownloadActionFactory, LocalDownloadStore localDownloadStore,
      EventRequestFactory requestFactory, Object statusTracker) {
    // The Object parameters are cast here, so an argument of the wrong type fails with
    // ClassCastException. Unlike get(), a null return is passed through without a check.
    return instance.providesStartClassicAction((SyncDownloadActionFactory) syncDownloadActionFactory, localDownloadStore, requestFactory, (DownloadStatusTracker) statusTracker);
  }
}

/*
 * Exposes ActionModule.providesInitAction to the injector. On every call, get() resolves the sync
 * factory, the store and the event request factory in parameter order and passes them to the
 * module. The module builds a new SimpleReportStateAction labelled "create" each time. A null
 * result raises NullPointerException with the message shown.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.store.LocalDownloadStore;

import javax.inject.Provider;

public final class ActionModule_ProvidesInitActionFactory implements Factory<ParametrizedAction> {
  private final ActionModule module;

  private final Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;

  private final Provider<LocalDownloadStore> localDownloadStoreProvider;

  private final Provider<EventRequestFactory> requestFactoryProvider;

  public ActionModule_ProvidesInitActionFactory(
      ActionModule module,
      Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider,
      Provider<LocalDownloadStore> localDownloadStoreProvider,
      Provider<EventRequestFactory> requestFactoryProvider) {  
    // These are assertions only; with them disabled, a null module or provider is kept and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert syncDownloadActionFactoryProvider != null;
    this.syncDownloadActionFactoryProvider = syncDownloadActionFactoryProvider;
    assert localDownloadStoreProvider != null;
    this.localDownloadStoreProvider = localDownloadStoreProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public ParametrizedAction get() {    
    return Preconditions.checkNotNull(
        module.providesInitAction(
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
    return new ActionModule_ProvidesInitActionFactory(module, syncDownloadActionFactoryProvider, localDownloadStoreProvider, requestFactoryProvider);
  }

  /**
   * Bypasses the providers and the null check. Only the sync factory comes in as Object and is
   * cast, so a wrong type throws ClassCastException. The store and the request factory are
   * type-checked at compile time.
   */
  public static ParametrizedAction proxyProvidesInitAction(
      ActionModule instance,
      Object syncDownloadActionFactoryProvider,
      LocalDownloadStore localDownloadStoreProvider,
      EventRequestFactory requestFactoryProvider) {
    return instance
        .providesInitAction(
            (SyncDownloadActionFactory) syncDownloadActionFactoryProvider, 
            localDownloadStoreProvider, 
            requestFactoryProvider);
  }
}

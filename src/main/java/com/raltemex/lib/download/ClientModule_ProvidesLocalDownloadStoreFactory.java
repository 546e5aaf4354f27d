/*
 * Supplies the LocalDownloadStore interface by passing a RealmLocalDownloadStore to ClientModule
 * and returning what the module produces from it. A null result is rejected.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RealmLocalDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesLocalDownloadStoreFactory implements Factory<LocalDownloadStore> {
  private final ClientModule module;

  /**
   * Concrete Realm-backed store, pulled once per get() call.
   */
  private final Provider<RealmLocalDownloadStore> storeProvider;

  public ClientModule_ProvidesLocalDownloadStoreFactory(ClientModule module,
      Provider<RealmLocalDownloadStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static ClientModule_ProvidesLocalDownloadStoreFactory create(ClientModule module,
      Provider<RealmLocalDownloadStore> storeProvider) {
    return new ClientModule_ProvidesLocalDownloadStoreFactory(module, storeProvider);
  }

  public static LocalDownloadStore providesLocalDownloadStore(ClientModule instance,
      RealmLocalDownloadStore store) {
    // Throws NullPointerException when the module yields null, so no consumer of
    // LocalDownloadStore gets null from here.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalDownloadStore(store));
  }

  @Override
  public LocalDownloadStore get() {
    // Two calls mean two provider lookups and two module calls.
    return providesLocalDownloadStore(module, storeProvider.get());
  }
}

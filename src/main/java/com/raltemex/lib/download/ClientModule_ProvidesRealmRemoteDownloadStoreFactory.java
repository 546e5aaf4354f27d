/*
 * Supplies the RemoteDownloadStore interface by passing a RealmRemoteDownloadStore to
 * ClientModule's providesRealmRemoteDownloadStore. It returns the result after a null check.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.store.RealmRemoteDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesRealmRemoteDownloadStoreFactory implements Factory<RemoteDownloadStore> {
  private final ClientModule module;

  /**
   * Concrete store provider, read only inside get().
   */
  private final Provider<RealmRemoteDownloadStore> storeProvider;

  public ClientModule_ProvidesRealmRemoteDownloadStoreFactory(ClientModule module,
      Provider<RealmRemoteDownloadStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static ClientModule_ProvidesRealmRemoteDownloadStoreFactory create(ClientModule module,
      Provider<RealmRemoteDownloadStore> storeProvider) {
    return new ClientModule_ProvidesRealmRemoteDownloadStoreFactory(module, storeProvider);
  }

  public static RemoteDownloadStore providesRealmRemoteDownloadStore(ClientModule instance,
      RealmRemoteDownloadStore store) {
    // A null from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRealmRemoteDownloadStore(store));
  }

  @Override
  public RemoteDownloadStore get() {
    // Each call fetches a store and calls the module again, so this factory keeps no instance
    // itself.
    return providesRealmRemoteDownloadStore(module, storeProvider.get());
  }
}

/*
 * Supplies the DownloadFileStore binding by taking a RealmDownloadFileStore from its provider and
 * passing it through ClientModule.providesDownloadFileStore, which decides what is exposed under
 * the DownloadFileStore type. Both the provider lookup and the module call are repeated on every
 * get.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.RealmDownloadFileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDownloadFileStoreFactory implements Factory<DownloadFileStore> {
  private final ClientModule module;

  private final Provider<RealmDownloadFileStore> storeProvider;

  public ClientModule_ProvidesDownloadFileStoreFactory(ClientModule module,
      Provider<RealmDownloadFileStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public DownloadFileStore get() {
    // The store is fetched first, so if the provider throws, the module method is never called.
    return providesDownloadFileStore(module, storeProvider.get());
  }

  public static ClientModule_ProvidesDownloadFileStoreFactory create(ClientModule module,
      Provider<RealmDownloadFileStore> storeProvider) {
    return new ClientModule_ProvidesDownloadFileStoreFactory(module, storeProvider);
  }

  public static DownloadFileStore providesDownloadFileStore(ClientModule module,
      RealmDownloadFileStore store) {
    // A null result from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesDownloadFileStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}

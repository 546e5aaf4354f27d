/*
 * Dagger factory for DownloadTaskBuilder, whose only dependency is a UserSessionStore. The
 * provider is held and resolved on each get(), so every call yields a new builder. newInstance
 * does the same construction from an already resolved store.
 */
package com.raltemex.lib.download.client;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTaskBuilder_Factory implements Factory<DownloadTaskBuilder> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public DownloadTaskBuilder_Factory(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public DownloadTaskBuilder get() {
    return newInstance(userSessionStoreProvider.get());
  }

  public static DownloadTaskBuilder_Factory create(
      Provider<UserSessionStore> userSessionStoreProvider) {
    return new DownloadTaskBuilder_Factory(userSessionStoreProvider);
  }

  public static DownloadTaskBuilder newInstance(UserSessionStore userSessionStore) {
    return new DownloadTaskBuilder(userSessionStore);
  }
}

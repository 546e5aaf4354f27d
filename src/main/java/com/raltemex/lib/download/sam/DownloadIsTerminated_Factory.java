/*
 * Supplies DownloadIsTerminated instances backed by the user session store. get() reads the store
 * from its provider and calls newInstance, so every call yields a new object using whatever store
 * the provider returns.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadIsTerminated_Factory implements Factory<DownloadIsTerminated> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public DownloadIsTerminated_Factory(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static DownloadIsTerminated_Factory create(
      Provider<UserSessionStore> userSessionStoreProvider) {
    return new DownloadIsTerminated_Factory(userSessionStoreProvider);
  }

  public static DownloadIsTerminated newInstance(UserSessionStore userSessionStore) {
    return new DownloadIsTerminated(userSessionStore);
  }

  @Override
  public DownloadIsTerminated get() {
    return newInstance(userSessionStoreProvider.get());
  }
}

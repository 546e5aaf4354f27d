/*
 * Supplies DownloadStateDetectors instances built over the user session store, the same single
 * dependency DownloadIsTerminated takes. The detectors built here are the input
 * DownloadStates_Factory passes into DownloadStates, with a new object on each get().
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStateDetectors_Factory implements Factory<DownloadStateDetectors> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public DownloadStateDetectors_Factory(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static DownloadStateDetectors_Factory create(
      Provider<UserSessionStore> userSessionStoreProvider) {
    return new DownloadStateDetectors_Factory(userSessionStoreProvider);
  }

  public static DownloadStateDetectors newInstance(UserSessionStore userSessionStore) {
    return new DownloadStateDetectors(userSessionStore);
  }

  @Override
  public DownloadStateDetectors get() {
    return newInstance(userSessionStoreProvider.get());
  }
}

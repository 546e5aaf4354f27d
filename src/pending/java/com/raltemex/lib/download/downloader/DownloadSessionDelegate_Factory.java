/*
 * Supplies DownloadSessionDelegate objects to Dagger, wiring in a persist-error factory, both the
 * classic and the modular download sessions, the remote download store and the download
 * conditions. Providers are stored at construction and resolved only inside get(), so each get()
 * call draws a value from every provider and constructs a new delegate. newInstance takes
 * already-built values and bypasses the providers entirely.
 */
package com.raltemex.lib.download.downloader;

import com.raltemex.lib.download.sam.DownloadConditions;
import com.raltemex.lib.download.store.RemoteDownloadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSessionDelegate_Factory implements Factory<DownloadSessionDelegate> {
  private final Provider<PersistDownloadError.Factory> downloadErrorFactoryProvider;

  /**
   * Provider for the classic session. This provider and the modular session provider are both
   * resolved on every get(), so each delegate receives one session of each kind.
   */
  private final Provider<ClassicDownloadSession> classicDownloadSessionProvider;

  private final Provider<ModularDownloadSession> modularDownloadSessionProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  private final Provider<DownloadConditions> conditionsProvider;

  public DownloadSessionDelegate_Factory(
      Provider<PersistDownloadError.Factory> downloadErrorFactoryProvider,
      Provider<ClassicDownloadSession> classicDownloadSessionProvider,
      Provider<ModularDownloadSession> modularDownloadSessionProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadConditions> conditionsProvider) {
    this.downloadErrorFactoryProvider = downloadErrorFactoryProvider;
    this.classicDownloadSessionProvider = classicDownloadSessionProvider;
    this.modularDownloadSessionProvider = modularDownloadSessionProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.conditionsProvider = conditionsProvider;
  }

  @Override
  public DownloadSessionDelegate get() {
    // Resolution order is error factory, classic session, modular session, remote store, then
    // conditions, matching the delegate's constructor parameters.
    return new DownloadSessionDelegate(downloadErrorFactoryProvider.get(), classicDownloadSessionProvider.get(), modularDownloadSessionProvider.get(), remoteDownloadStoreProvider.get(), conditionsProvider.get());
  }

  public static DownloadSessionDelegate_Factory create(
      Provider<PersistDownloadError.Factory> downloadErrorFactoryProvider,
      Provider<ClassicDownloadSession> classicDownloadSessionProvider,
      Provider<ModularDownloadSession> modularDownloadSessionProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<DownloadConditions> conditionsProvider) {
    return new DownloadSessionDelegate_Factory(downloadErrorFactoryProvider, classicDownloadSessionProvider, modularDownloadSessionProvider, remoteDownloadStoreProvider, conditionsProvider);
  }

  /**
   * Calls the constructor directly, so any provider scoping set up in the graph does not apply to
   * these arguments.
   */
  public static DownloadSessionDelegate newInstance(PersistDownloadError.Factory downloadErrorFactory,
      ClassicDownloadSession classicDownloadSession,
      ModularDownloadSession modularDownloadSession, RemoteDownloadStore remoteDownloadStore,
      DownloadConditions conditions) {
    return new DownloadSessionDelegate(downloadErrorFactory, classicDownloadSession, modularDownloadSession, remoteDownloadStore, conditions);
  }
}

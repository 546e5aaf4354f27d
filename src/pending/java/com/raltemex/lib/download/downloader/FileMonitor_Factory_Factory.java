/*
 * Dagger factory for FileMonitor.Factory whose get() and newFactory() always build an
 * AndroidFileMonitorFactory from a Context, a QueryApi and a Downloader. create() wraps three
 * providers for injection, while newFactory() builds one straight from plain values without
 * providers.
 */
package com.raltemex.lib.download.downloader;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class FileMonitor_Factory_Factory implements Factory<FileMonitor.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<QueryApi> queryApiProvider;

  private final Provider<Downloader> downloaderProvider;

  public FileMonitor_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<QueryApi> queryApiProvider,
      Provider<Downloader> downloaderProvider) {
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert queryApiProvider != null;
    this.queryApiProvider = queryApiProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  /**
   * Each call creates a new AndroidFileMonitorFactory and pulls all three dependencies from their
   * providers at that moment.
   */
  @Override
  public FileMonitor.Factory get() {
    return new AndroidFileMonitorFactory(
        contextProvider.get(), queryApiProvider.get(), downloaderProvider.get());
  }

  public static Factory<FileMonitor.Factory> create(
      Provider<Context> contextProvider,
      Provider<QueryApi> queryApiProvider,
      Provider<Downloader> downloaderProvider) {
    return new FileMonitor_Factory_Factory(contextProvider, queryApiProvider, downloaderProvider);
  }

  /**
   * queryApi is typed as Object and cast to QueryApi, so any other type throws ClassCastException,
   * while a null passes the cast.
   */
  public static FileMonitor.Factory newFactory(
      Context context, Object queryApi, Downloader downloader) {
    return new AndroidFileMonitorFactory(context, (QueryApi) queryApi, downloader);
  }
}

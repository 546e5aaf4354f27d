package com.raltemex.lib.download.downloader;

import dagger.internal.Factory;

import android.content.Context;

import javax.a.a_2;

public final class FileMonitor_Factory_Factory implements Factory<FileMonitor.Factory> {
  private final a_2<Context> contextProvider;

  private final a_2<QueryApi> queryApiProvider;

  private final a_2<Downloader> downloaderProvider;

  public FileMonitor_Factory_Factory(
      a_2<Context> contextProvider,
      a_2<QueryApi> queryApiProvider,
      a_2<Downloader> downloaderProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert queryApiProvider != null;
    this.queryApiProvider = queryApiProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  /**
   * Each call creates a new FileMonitor.Factory and pulls all three dependencies from their
   * providers at that moment.
   */
  @Override
  public FileMonitor.Factory get() {
    return new FileMonitor.Factory(
        contextProvider.get(), queryApiProvider.get(), downloaderProvider.get());
  }

  public static Factory<FileMonitor.Factory> create(
      a_2<Context> contextProvider,
      a_2<QueryApi> queryApiProvider,
      a_2<Downloader> downloaderProvider) {
    return new FileMonitor_Factory_Factory(contextProvider, queryApiProvider, downloaderProvider);
  }

  /**
   * queryApi is taken as Object and cast. Passing anything that is not a QueryApi throws
   * ClassCastException here.
   */
  public static FileMonitor.Factory newFactory(
      Context context, Object queryApi, Downloader downloader) {
    return new FileMonitor.Factory(context, (QueryApi) queryApi, downloader);
  }
}

/*
 * Builds AndroidFileMonitorFactory objects for Dagger from three providers: a Context, a QueryApi
 * and a Downloader. The factory keeps the providers and resolves them only when get() runs, so
 * each call asks every provider again and constructs a new object. newInstance skips the providers
 * for callers that already hold the three values.
 */
package com.raltemex.lib.download.downloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidFileMonitorFactory_Factory implements Factory<AndroidFileMonitorFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<QueryApi> queryApiProvider;

  private final Provider<Downloader> downloaderProvider;

  public AndroidFileMonitorFactory_Factory(Provider<Context> contextProvider,
      Provider<QueryApi> queryApiProvider, Provider<Downloader> downloaderProvider) {
    this.contextProvider = contextProvider;
    this.queryApiProvider = queryApiProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public AndroidFileMonitorFactory get() {
    // Providers are resolved left to right, context first, in the constructor's parameter order.
    return new AndroidFileMonitorFactory(contextProvider.get(), queryApiProvider.get(), downloaderProvider.get());
  }

  public static AndroidFileMonitorFactory_Factory create(Provider<Context> contextProvider,
      Provider<QueryApi> queryApiProvider, Provider<Downloader> downloaderProvider) {
    return new AndroidFileMonitorFactory_Factory(contextProvider, queryApiProvider, downloaderProvider);
  }

  public static AndroidFileMonitorFactory newInstance(Context context, QueryApi queryApi,
      Downloader downloader) {
    return new AndroidFileMonitorFactory(context, queryApi, downloader);
  }
}

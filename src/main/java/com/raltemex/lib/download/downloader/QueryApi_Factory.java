/*
 * Dagger factory for QueryApi that keeps a Context provider. On every get(), it resolves the
 * Context and constructs a new QueryApi with it. create() and the constructor only store the
 * provider.
 */
package com.raltemex.lib.download.downloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryApi_Factory implements Factory<QueryApi> {
  private final Provider<Context> contextProvider;

  public QueryApi_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QueryApi get() {
    return newInstance(contextProvider.get());
  }

  public static QueryApi_Factory create(Provider<Context> contextProvider) {
    return new QueryApi_Factory(contextProvider);
  }

  public static QueryApi newInstance(Context context) {
    return new QueryApi(context);
  }
}

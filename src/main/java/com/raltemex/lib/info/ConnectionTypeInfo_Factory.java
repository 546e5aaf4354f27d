/*
 * Supplies ConnectionTypeInfo from a Context provider. create only stores the provider, and get()
 * resolves it and constructs a fresh ConnectionTypeInfo on each call, so a caller that needs one
 * shared instance must keep the result or bind it with a scope.
 */
package com.raltemex.lib.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionTypeInfo_Factory implements Factory<ConnectionTypeInfo> {
  private final Provider<Context> contextProvider;

  public ConnectionTypeInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionTypeInfo get() {
    return new ConnectionTypeInfo(contextProvider.get());
  }

  public static ConnectionTypeInfo_Factory create(Provider<Context> contextProvider) {
    return new ConnectionTypeInfo_Factory(contextProvider);
  }

  public static ConnectionTypeInfo newInstance(Context context) {
    return new ConnectionTypeInfo(context);
  }
}

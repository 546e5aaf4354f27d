/*
 * Dagger factory for QueryBuilder that holds a UserSessionStore provider. Each get() resolves the
 * store and constructs a new QueryBuilder. newInstance builds one directly from a store that is
 * already at hand.
 */
package com.raltemex.lib.download.client;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryBuilder_Factory implements Factory<QueryBuilder> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public QueryBuilder_Factory(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public QueryBuilder get() {
    return newInstance(userSessionStoreProvider.get());
  }

  public static QueryBuilder_Factory create(Provider<UserSessionStore> userSessionStoreProvider) {
    return new QueryBuilder_Factory(userSessionStoreProvider);
  }

  public static QueryBuilder newInstance(UserSessionStore userSessionStore) {
    return new QueryBuilder(userSessionStore);
  }
}

/*
 * Dagger factory that, on each get call, asks its provider for a SessionStore and wraps it in a
 * new UserSessionStore, so no store is cached here; create builds the factory and newInstance
 * builds a store directly.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionStore_Factory implements Factory<UserSessionStore> {
  private final Provider<SessionStore> sessionStoreProvider;

  public UserSessionStore_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public UserSessionStore get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static UserSessionStore_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new UserSessionStore_Factory(sessionStoreProvider);
  }

  public static UserSessionStore newInstance(SessionStore sessionStore) {
    return new UserSessionStore(sessionStore);
  }
}

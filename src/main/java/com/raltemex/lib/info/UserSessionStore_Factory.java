package com.raltemex.lib.info;

import dagger.a.c;

/**
 * Stateless Dagger factory: one shared INSTANCE, but every get() returns a new UserSessionStore.
 */
public final class UserSessionStore_Factory implements c<UserSessionStore> {
  private static final UserSessionStore_Factory INSTANCE = new UserSessionStore_Factory();

  @Override
  public UserSessionStore get() {
    return provideInstance();
}

  public static UserSessionStore provideInstance() {
    return new UserSessionStore();
  }

  public static UserSessionStore_Factory create() {
    return INSTANCE;
  }

  public static UserSessionStore newUserSessionStore() {
    return new UserSessionStore();
  }
}

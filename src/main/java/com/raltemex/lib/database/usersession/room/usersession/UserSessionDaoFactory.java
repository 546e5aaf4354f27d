/*
 * Dagger factory that makes a UserSessionStore2 from the database supplied by an injected
 * provider; get resolves the provider again on each call and wraps the result in a new store.
 */
package com.raltemex.lib.database.usersession.room.usersession;

import com.raltemex.lib.database.ShowmaxDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserSessionDaoFactory implements Factory<UserSessionStore2> {
  public final Provider<ShowmaxDatabase> databaseProvider;

  public UserSessionDaoFactory(Provider<ShowmaxDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserSessionStore2 get() {
    return newInstance(databaseProvider.get());
  }

  public static UserSessionDaoFactory create(Provider<ShowmaxDatabase> databaseProvider) {
    return new UserSessionDaoFactory(databaseProvider);
  }

  /**
   * Builds a store directly from a database the caller already holds, skipping the provider.
   */
  public static UserSessionStore2 newInstance(ShowmaxDatabase database) {
    return new UserSessionStore2(database);
  }
}

/*
 * Supplies SessionStore from a UserSessionStore2 provider and an AppSchedulers provider. create
 * stores both providers, get() resolves them in that order and builds a new SessionStore per call,
 * and newInstance takes both values directly.
 */
package com.raltemex.lib.info;

import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStore_Factory implements Factory<SessionStore> {
  private final Provider<UserSessionStore2> roomUserSessionRepositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public SessionStore_Factory(Provider<UserSessionStore2> roomUserSessionRepositoryProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.roomUserSessionRepositoryProvider = roomUserSessionRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SessionStore get() {
    // The repository is passed first and the schedulers second; both providers are asked on every
    // SessionStore construction.
    return new SessionStore(
        roomUserSessionRepositoryProvider.get(),
        schedulersProvider.get());
  }

  public static SessionStore_Factory create(
      Provider<UserSessionStore2> roomUserSessionRepositoryProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new SessionStore_Factory(roomUserSessionRepositoryProvider, schedulersProvider);
  }

  public static SessionStore newInstance(UserSessionStore2 roomUserSessionRepository,
      AppSchedulers schedulers) {
    return new SessionStore(roomUserSessionRepository, schedulers);
  }
}

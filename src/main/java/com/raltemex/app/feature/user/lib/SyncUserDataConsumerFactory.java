/*
 * Dagger factory that wraps a SyncUserDataService in a UserSyncManager. get reads the service
 * provider on each call and passes the result to newInstance, so every call yields a new manager.
 */
package com.raltemex.app.feature.user.lib;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUserDataConsumerFactory implements Factory<UserSyncManager> {
  public final Provider<SyncUserDataService> serviceProvider;

  public SyncUserDataConsumerFactory(Provider<SyncUserDataService> service) {
    serviceProvider = service;
  }

  public static SyncUserDataConsumerFactory create(Provider<SyncUserDataService> service) {
    return new SyncUserDataConsumerFactory(service);
  }

  public static UserSyncManager newInstance(SyncUserDataService service) {
    return new UserSyncManager(service);
  }

  @Override
  public UserSyncManager get() {
    return newInstance(serviceProvider.get());
  }
}

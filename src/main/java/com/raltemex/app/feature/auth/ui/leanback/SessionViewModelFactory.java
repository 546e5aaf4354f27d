/*
 * Dagger factory that builds an UpgradeSubscriptionViewModel around a UserSessionStore. get()
 * reads the provider on each call and passes the store to newInstance, which runs the constructor.
 */
package com.raltemex.app.feature.auth.ui.leanback;

import com.raltemex.lib.info.UserSessionStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionViewModelFactory implements Factory<UpgradeSubscriptionViewModel> {

  public final Provider<UserSessionStore> sessionStoreProvider;

  public SessionViewModelFactory(Provider<UserSessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public UpgradeSubscriptionViewModel get() {
    // The store is fetched per call rather than captured at construction, so the provider binding
    // decides whether view models share one store.
    return newInstance(sessionStoreProvider.get());
  }

  public static SessionViewModelFactory create(Provider<UserSessionStore> sessionStoreProvider) {
    return new SessionViewModelFactory(sessionStoreProvider);
  }

  public static UpgradeSubscriptionViewModel newInstance(UserSessionStore sessionStore) {
    return new UpgradeSubscriptionViewModel(sessionStore);
  }
}

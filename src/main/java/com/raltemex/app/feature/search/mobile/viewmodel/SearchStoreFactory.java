/*
 * Builds RecentSearchRepository instances for Dagger from a user session store provider and a
 * schedulers provider. get() resolves both and passes them to newInstance, the only constructor
 * call, so each get() returns a new repository object.
 */
package com.raltemex.app.feature.search.mobile.viewmodel;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStoreFactory implements Factory<RecentSearchRepository> {
  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public SearchStoreFactory(Provider<UserSessionStore> userSessionStoreProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RecentSearchRepository get() {
    // Both providers are queried again on each call; whether the session store is shared depends
    // on its binding.
    return newInstance(userSessionStoreProvider.get(), schedulersProvider.get());
  }

  public static SearchStoreFactory create(Provider<UserSessionStore> userSessionStoreProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new SearchStoreFactory(userSessionStoreProvider, schedulersProvider);
  }

  /**
   * Lets code construct the repository directly when the session store and schedulers are already
   * in hand.
   */
  public static RecentSearchRepository newInstance(UserSessionStore userSessionStore,
      AppSchedulers schedulers) {
    return new RecentSearchRepository(userSessionStore, schedulers);
  }
}

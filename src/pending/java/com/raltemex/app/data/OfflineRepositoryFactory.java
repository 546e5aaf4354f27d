package com.raltemex.app.data;

import android.content.Context;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ContentRepository. Each get() builds a new instance through constructor
 * injection.
 */
public final class OfflineRepositoryFactory implements Factory<ContentRepository> {
  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<com.squareup.moshi.t> moshiProvider;

  public final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields a SportEventsUserlistManager.
   */
  public final Provider<SportEventsUserlistManager> userListsHelperProvider;

  public OfflineRepositoryFactory(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<com.squareup.moshi.t> moshiProvider, Provider<Context> contextProvider,
      Provider<SportEventsUserlistManager> userListsHelperProvider) {
    this.networkApiProvider = networkApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.userListsHelperProvider = userListsHelperProvider;
  }

  @Override
  public ContentRepository get() {
    // All six providers are queried once per call, in the order of the ContentRepository
    // constructor.
    return newInstance(networkApiProvider.get(), schedulersProvider.get(), sessionStoreProvider.get(), moshiProvider.get(), contextProvider.get(), userListsHelperProvider.get());
  }

  public static OfflineRepositoryFactory create(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<com.squareup.moshi.t> moshiProvider, Provider<Context> contextProvider,
      Provider<SportEventsUserlistManager> userListsHelperProvider) {
    return new OfflineRepositoryFactory(networkApiProvider, schedulersProvider, sessionStoreProvider, moshiProvider, contextProvider, userListsHelperProvider);
  }

  /**
   * Positional pass-through, so the argument order must match the ContentRepository constructor.
   * The Context is handed over exactly as provided.
   */
  public static ContentRepository newInstance(RepositoryApi networkApi, AppSchedulers schedulers,
      UserSessionStore sessionStore, com.squareup.moshi.t moshi, Context context,
      SportEventsUserlistManager userListsHelper) {
    return new ContentRepository(networkApi, schedulers, sessionStore, moshi, context, userListsHelper);
  }
}

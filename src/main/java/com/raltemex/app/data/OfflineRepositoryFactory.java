/*
 * Supplies UiConfigService objects to Dagger from six providers: the network API, schedulers,
 * session store, a Moshi instance, a Context and a SportEventsUserlistManager. The constructor and
 * create() only keep the providers. get() resolves them and passes the values to newInstance,
 * whose parameter order must track the UiConfigService constructor.
 */
package com.raltemex.app.data;

import android.content.Context;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UiConfigService. Each get() builds a new instance through constructor
 * injection.
 */
public final class OfflineRepositoryFactory implements Factory<UiConfigService> {
  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  /**
   * Moshi is referred to by its fully qualified name rather than an import; the binding type is
   * the same either way.
   */
  public final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public final Provider<Context> contextProvider;

  /**
   * Named userListsHelperProvider but typed SportEventsUserlistManager; Dagger matches on the
   * type, not the name.
   */
  public final Provider<SportEventsUserlistManager> userListsHelperProvider;

  /**
   * Assigning the fields queries no provider, so building the factory creates none of the six
   * dependencies.
   */
  public OfflineRepositoryFactory(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Context> contextProvider,
      Provider<SportEventsUserlistManager> userListsHelperProvider) {
    this.networkApiProvider = networkApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.userListsHelperProvider = userListsHelperProvider;
  }

  @Override
  public UiConfigService get() {
    // All six providers are queried once per call, in the order of the UiConfigService
    // constructor.
    return newInstance(networkApiProvider.get(), schedulersProvider.get(), sessionStoreProvider.get(), moshiProvider.get(), contextProvider.get(), userListsHelperProvider.get());
  }

  public static OfflineRepositoryFactory create(Provider<RepositoryApi> networkApiProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Context> contextProvider,
      Provider<SportEventsUserlistManager> userListsHelperProvider) {
    // Equivalent to calling the constructor; it resolves nothing either.
    return new OfflineRepositoryFactory(networkApiProvider, schedulersProvider, sessionStoreProvider, moshiProvider, contextProvider, userListsHelperProvider);
  }

  /**
   * Positional pass-through, so the argument order must match the UiConfigService constructor.
   * The Context is handed over exactly as provided.
   */
  public static UiConfigService newInstance(RepositoryApi networkApi, AppSchedulers schedulers,
      UserSessionStore sessionStore, com.squareup.moshi.Moshi moshi, Context context,
      SportEventsUserlistManager userListsHelper) {
    return new UiConfigService(networkApi, schedulers, sessionStore, moshi, context, userListsHelper);
  }
}

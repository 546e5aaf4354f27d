/*
 * Fills the public dependency fields of an AssetRepository that has already been constructed.
 * injectMembers resolves each of its four providers once and assigns the results in a fixed order.
 * The static inject methods let other code, such as AssetRepositoryFactory.get(), set a single
 * field from a value it already holds. Nothing is cached, so every injectMembers call asks the
 * providers again.
 */
package com.raltemex.app.data;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.language.LanguageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetRepositoryMembersInjector implements MembersInjector<AssetRepository> {
  private final Provider<RepositoryApi> networkApiProvider;

  private final Provider<UserSessionStore> sessionStoreProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AssetRepositoryMembersInjector(Provider<RepositoryApi> networkApiProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.networkApiProvider = networkApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public void injectMembers(AssetRepository instance) {
    injectNetworkApi(instance, networkApiProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * A plain assignment with no null check: passing null stores null.
   */
  public static void injectNetworkApi(AssetRepository instance, RepositoryApi networkApi) {
    instance.networkApi = networkApi;
  }

  public static void injectSessionStore(AssetRepository instance, UserSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectSchedulers(AssetRepository instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectLanguageManager(AssetRepository instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}

/*
 * Creates AssetRepository objects for Dagger by field injection. get() builds an empty instance
 * with the no-arg constructor. It then assigns the network API, session store, schedulers and
 * language manager through the static setters of AssetRepositoryMembersInjector. The instance is
 * usable only after all four assignments, because its methods read those fields.
 */
package com.raltemex.app.data;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.language.LanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetRepositoryFactory implements Factory<AssetRepository> {
  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public AssetRepositoryFactory(Provider<RepositoryApi> networkApiProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.networkApiProvider = networkApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public AssetRepository get() {
    // At this point every dependency field is null; all four inject calls below must run before
    // the object is returned.
    AssetRepository instance = newInstance();
    AssetRepositoryMembersInjector.injectNetworkApi(instance, networkApiProvider.get());
    AssetRepositoryMembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    AssetRepositoryMembersInjector.injectSchedulers(instance, schedulersProvider.get());
    AssetRepositoryMembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    return instance;
  }

  public static AssetRepositoryFactory create(Provider<RepositoryApi> networkApiProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AssetRepositoryFactory(networkApiProvider, sessionStoreProvider, schedulersProvider, languageManagerProvider);
  }

  /**
   * This skips injection, so a caller using it directly must fill the fields, for example via
   * AssetRepositoryMembersInjector.injectMembers.
   */
  public static AssetRepository newInstance() {
    return new AssetRepository();
  }
}

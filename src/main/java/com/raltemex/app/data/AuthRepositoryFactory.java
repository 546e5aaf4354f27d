/*
 * Supplies AuthRepository objects to Dagger by field injection. get() builds a bare instance, then
 * sets its session store, network API, secrets storage, database, leanback detector and Context
 * through the static setters of AuthRepositoryMembersInjector. Each get() call resolves all six
 * providers once and returns a new object. create() and the constructor only store the providers.
 */
package com.raltemex.app.data;

import android.content.Context;

import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.SecretsStorage;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<SecretsStorage> secretsStorageProvider;

  public final Provider<ShowmaxDatabase> databaseProvider;

  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public final Provider<Context> contextProvider;

  /**
   * Only keeps references; no provider is queried until get() runs.
   */
  public AuthRepositoryFactory(Provider<UserSessionStore> sessionStoreProvider,
      Provider<RepositoryApi> networkApiProvider, Provider<SecretsStorage> secretsStorageProvider,
      Provider<ShowmaxDatabase> databaseProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<Context> contextProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.networkApiProvider = networkApiProvider;
    this.secretsStorageProvider = secretsStorageProvider;
    this.databaseProvider = databaseProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // The bare instance starts with all six fields null. Login, fetch and logout read them, so
    // every injection step below must run before the object is returned.
    AuthRepository instance = newInstance();
    AuthRepositoryMembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    AuthRepositoryMembersInjector.injectNetworkApi(instance, networkApiProvider.get());
    AuthRepositoryMembersInjector.injectSecretsStorage(instance, secretsStorageProvider.get());
    AuthRepositoryMembersInjector.injectDatabase(instance, databaseProvider.get());
    // The detector set here decides which client id and secret pair loginWithPassword sends: the
    // TV pair when it reports leanback, otherwise the regular pair.
    AuthRepositoryMembersInjector.injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    // The Context is stored exactly as the provider returns it.
    AuthRepositoryMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AuthRepositoryFactory create(Provider<UserSessionStore> sessionStoreProvider,
      Provider<RepositoryApi> networkApiProvider, Provider<SecretsStorage> secretsStorageProvider,
      Provider<ShowmaxDatabase> databaseProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<Context> contextProvider) {
    return new AuthRepositoryFactory(sessionStoreProvider, networkApiProvider, secretsStorageProvider, databaseProvider, leanbackDetectorProvider, contextProvider);
  }

  /**
   * Calling this outside get() skips injection entirely;
   * AuthRepositoryMembersInjector.injectMembers can fill the fields afterwards.
   */
  public static AuthRepository newInstance() {
    return new AuthRepository();
  }
}

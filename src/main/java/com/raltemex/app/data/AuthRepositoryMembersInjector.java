/*
 * Assigns the six dependency fields of an existing AuthRepository: session store, network API,
 * secrets storage, database, leanback detector and Context. injectMembers resolves each provider
 * once, in that order, and hands each value to the matching static setter.
 * AuthRepositoryFactory.get() calls the same setters directly, so both paths share one assignment
 * routine.
 */
package com.raltemex.app.data;

import android.content.Context;

import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.SecretsStorage;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRepositoryMembersInjector implements MembersInjector<AuthRepository> {
  private final Provider<UserSessionStore> sessionStoreProvider;

  private final Provider<RepositoryApi> networkApiProvider;

  private final Provider<SecretsStorage> secretsStorageProvider;

  private final Provider<ShowmaxDatabase> databaseProvider;

  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  private final Provider<Context> contextProvider;

  public AuthRepositoryMembersInjector(Provider<UserSessionStore> sessionStoreProvider,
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
  public void injectMembers(AuthRepository instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectNetworkApi(instance, networkApiProvider.get());
    injectSecretsStorage(instance, secretsStorageProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * logout reads the current session from this store and switches the store to anonymous before
   * the network call is made.
   */
  public static void injectSessionStore(AuthRepository instance, UserSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectNetworkApi(AuthRepository instance, RepositoryApi networkApi) {
    instance.networkApi = networkApi;
  }

  /**
   * loginWithPassword takes its client id and secret from the storage set here.
   */
  public static void injectSecretsStorage(AuthRepository instance, SecretsStorage secretsStorage) {
    instance.secretsStorage = secretsStorage;
  }

  /**
   * fetchUserWithProfiles writes the user and subprofile rows into the database set here,
   * replacing what was stored before.
   */
  public static void injectDatabase(AuthRepository instance, ShowmaxDatabase database) {
    instance.database = database;
  }

  public static void injectLeanbackDetector(AuthRepository instance,
      UserLeanbackDetector leanbackDetector) {
    // A plain assignment with no null check; a null detector is stored as null.
    instance.leanbackDetector = leanbackDetector;
  }

  public static void injectContext(AuthRepository instance, Context context) {
    instance.context = context;
  }
}

/*
 * Builds ProfileManagementLeanbackViewModel objects for Dagger from four providers. The
 * constructor only keeps the providers. get asks each provider for a value and passes the four
 * results to the static newProfileManagementLeanbackViewModel, which calls the view model's
 * constructor. Every get call constructs a new view model, while whether the dependencies
 * themselves are shared depends on how each provider is bound.
 */
package com.raltemex.app.feature.profile.management.leanback;

import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class ProfileManagementLeanbackViewModelFactory implements dagger.internal.Factory<ProfileManagementLeanbackViewModel> {
  public final javax.inject.Provider<UserSessionStore> userSessionStoreProvider;

  public final javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider;

  public final javax.inject.Provider<ShowmaxDatabase> databaseProvider;

  public final javax.inject.Provider<AppSchedulers> schedulersProvider;

  public ProfileManagementLeanbackViewModelFactory(
      javax.inject.Provider<UserSessionStore> userSessionStoreProvider,
      javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider,
      javax.inject.Provider<ShowmaxDatabase> databaseProvider,
      javax.inject.Provider<AppSchedulers> schedulersProvider) {
    // Only stores the providers and calls none of them, so dependencies are resolved later, when
    // get runs.
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.profilePasswordProvider = profilePasswordProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ProfileManagementLeanbackViewModelFactory create(
      javax.inject.Provider<UserSessionStore> userSessionStoreProvider,
      javax.inject.Provider<MasterAccessTokenRepository> profilePasswordProvider,
      javax.inject.Provider<ShowmaxDatabase> databaseProvider,
      javax.inject.Provider<AppSchedulers> schedulersProvider) {
      return new ProfileManagementLeanbackViewModelFactory(userSessionStoreProvider, profilePasswordProvider, databaseProvider, schedulersProvider);
  }

  /**
   * Passes the arguments to the constructor by position: session store, token repository,
   * database, schedulers. The four types differ, so an order that no longer matches the view
   * model's constructor fails to compile.
   */
  public static ProfileManagementLeanbackViewModel newProfileManagementLeanbackViewModel(UserSessionStore userSessionStore, MasterAccessTokenRepository profilePassword, ShowmaxDatabase database, AppSchedulers schedulers) {
    return new ProfileManagementLeanbackViewModel(userSessionStore, profilePassword, database, schedulers);
  }

  @Override
  public ProfileManagementLeanbackViewModel get() {
    // Queries each provider once per call, left to right in argument order.
    return newProfileManagementLeanbackViewModel(userSessionStoreProvider.get(), profilePasswordProvider.get(), databaseProvider.get(), schedulersProvider.get());
  }
}

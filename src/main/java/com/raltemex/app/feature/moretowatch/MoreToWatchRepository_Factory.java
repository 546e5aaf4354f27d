/*
 * Builds MoreToWatchViewModel objects for Dagger from eleven dependencies: the network API, UI
 * config, sport-event user lists, asset click routing, Braze, schedulers, the user session store,
 * the local database, navigation presenter and analytics, and a MoreToWatchAnalytics. The
 * constructor and create() only store the providers. Each get() asks every provider for a value
 * and passes them to newInstance, which calls the constructor, so every call yields a new view
 * model.
 */
package com.raltemex.app.feature.moretowatch;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.braze.BrazeService;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreToWatchRepository_Factory implements Factory<MoreToWatchViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved on every get() rather
   * than once when the factory is created.
   */
  public final Provider<RepositoryApi> apiServiceProvider;

  public final Provider<UiConfigService> dataSourceProvider;

  public final Provider<SportEventsUserlistManager> userListsProvider;

  public final Provider<AssetClickRouter> utilitiesProvider;

  public final Provider<BrazeService> brazeServiceProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<ShowmaxDatabase> databaseProvider;

  public final Provider<NavigationPresenter> navigationRouterProvider;

  public final Provider<NavigationAnalytics> navigationControllerProvider;

  /**
   * Supplies the MoreToWatchAnalytics passed as the last argument to the view model constructor.
   */
  public final Provider<MoreToWatchAnalytics> viewModelProvider;

  public MoreToWatchRepository_Factory(Provider<RepositoryApi> apiServiceProvider,
      Provider<UiConfigService> dataSourceProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AssetClickRouter> utilitiesProvider, Provider<BrazeService> brazeServiceProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<ShowmaxDatabase> databaseProvider,
      Provider<NavigationPresenter> navigationRouterProvider,
      Provider<NavigationAnalytics> navigationControllerProvider,
      Provider<MoreToWatchAnalytics> viewModelProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userListsProvider = userListsProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.brazeServiceProvider = brazeServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.databaseProvider = databaseProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MoreToWatchViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order; if any get() throws, no view model is built.
    return newInstance(apiServiceProvider.get(), dataSourceProvider.get(), userListsProvider.get(), utilitiesProvider.get(), brazeServiceProvider.get(), schedulersProvider.get(), sessionStoreProvider.get(), databaseProvider.get(), navigationRouterProvider.get(), navigationControllerProvider.get(), viewModelProvider.get());
  }

  public static MoreToWatchRepository_Factory create(
      Provider<RepositoryApi> apiServiceProvider, Provider<UiConfigService> dataSourceProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AssetClickRouter> utilitiesProvider, Provider<BrazeService> brazeServiceProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<ShowmaxDatabase> databaseProvider,
      Provider<NavigationPresenter> navigationRouterProvider,
      Provider<NavigationAnalytics> navigationControllerProvider,
      Provider<MoreToWatchAnalytics> viewModelProvider) {
    return new MoreToWatchRepository_Factory(apiServiceProvider, dataSourceProvider, userListsProvider, utilitiesProvider, brazeServiceProvider, schedulersProvider, sessionStoreProvider, databaseProvider, navigationRouterProvider, navigationControllerProvider, viewModelProvider);
  }

  /**
   * Takes the same eleven values in the same order as the constructor; all eleven types differ, so
   * a swapped argument fails to compile instead of wiring the wrong dependency.
   */
  public static MoreToWatchViewModel newInstance(RepositoryApi apiService,
      UiConfigService dataSource, SportEventsUserlistManager userLists,
      AssetClickRouter utilities, BrazeService brazeService, AppSchedulers schedulers,
      UserSessionStore sessionStore, ShowmaxDatabase database, NavigationPresenter navigationRouter,
      NavigationAnalytics navigationController, MoreToWatchAnalytics viewModel) {
    return new MoreToWatchViewModel(apiService, dataSource, userLists, utilities, brazeService, schedulers, sessionStore, database, navigationRouter, navigationController, viewModel);
  }
}

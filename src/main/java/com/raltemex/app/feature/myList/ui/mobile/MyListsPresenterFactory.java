/*
 * Builds a MyListsViewModel for dependency injection from seven providers. get resolves every
 * provider at call time and passes the values to newInstance in the order the MyListsViewModel
 * constructor takes them, so each call makes a new view model. create wraps a set of providers in
 * a factory. newInstance lets a caller build the view model from values it already holds.
 */
package com.raltemex.app.feature.myList.ui.mobile;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyListsPresenterFactory implements Factory<MyListsViewModel> {
  /**
   * Supplies the AssetClickRouter that becomes the first constructor argument, named util there.
   */
  public final Provider<AssetClickRouter> utilProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<SportEventsUserlistManager> userListsProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<RepositoryApi> networkApiProvider;

  public final Provider<NavigationPresenter> navigationProvider;

  public final Provider<ScreenAnalyticsFactory> analyticsProvider;

  public MyListsPresenterFactory(Provider<AssetClickRouter> utilProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<RepositoryApi> networkApiProvider,
      Provider<NavigationPresenter> navigationProvider,
      Provider<ScreenAnalyticsFactory> analyticsProvider) {
    this.utilProvider = utilProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.userListsProvider = userListsProvider;
    this.schedulersProvider = schedulersProvider;
    this.networkApiProvider = networkApiProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyListsViewModel get() {
    // Calls every provider once per call, in field order, so a provider that creates objects
    // creates them again for each view model.
    return newInstance(utilProvider.get(), userSessionStoreProvider.get(), userListsProvider.get(), schedulersProvider.get(), networkApiProvider.get(), navigationProvider.get(), analyticsProvider.get());
  }

  public static MyListsPresenterFactory create(Provider<AssetClickRouter> utilProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<RepositoryApi> networkApiProvider,
      Provider<NavigationPresenter> navigationProvider,
      Provider<ScreenAnalyticsFactory> analyticsProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MyListsPresenterFactory(utilProvider, userSessionStoreProvider, userListsProvider, schedulersProvider, networkApiProvider, navigationProvider, analyticsProvider);
  }

  public static MyListsViewModel newInstance(AssetClickRouter util,
      UserSessionStore userSessionStore, SportEventsUserlistManager userLists,
      AppSchedulers schedulers, RepositoryApi networkApi, NavigationPresenter navigation,
      ScreenAnalyticsFactory analytics) {
    // Passes the arguments straight through in the same order, so reordering the constructor's
    // parameters means changing this call and get together.
    return new MyListsViewModel(util, userSessionStore, userLists, schedulers, networkApi, navigation, analytics);
  }
}

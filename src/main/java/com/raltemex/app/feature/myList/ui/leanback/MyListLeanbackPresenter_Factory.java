/*
 * Builds MyListLeanbackViewModel objects for Dagger from five dependencies: a factory for
 * user-list paging sources, the watchlist manager, the recently-watched model, the sport-event
 * user-list manager and the UI config service. The constructor and create() only keep the
 * providers. Each get() asks every provider once and passes the values, in declaration order, to
 * newInstance, which calls the constructor, so every call builds a new view model.
 */
package com.raltemex.app.feature.myList.ui.leanback;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.feature.userLists.UserlistPagingSource;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListLeanbackPresenter_Factory implements Factory<MyListLeanbackViewModel> {
  /**
   * Supplies a factory for UserlistPagingSource, not a ready paging source.
   */
  public final Provider<UserlistPagingSource.UserlistPagingSourceFactory> factoryProvider;

  public final Provider<WatchlistManager> itemsProvider;

  public final Provider<RecentlyWatchedModel> libraryProvider;

  public final Provider<SportEventsUserlistManager> userListsProvider;

  public final Provider<UiConfigService> dataSourceProvider;

  public MyListLeanbackPresenter_Factory(Provider<UserlistPagingSource.UserlistPagingSourceFactory> factoryProvider,
      Provider<WatchlistManager> itemsProvider, Provider<RecentlyWatchedModel> libraryProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<UiConfigService> dataSourceProvider) {
    this.factoryProvider = factoryProvider;
    this.itemsProvider = itemsProvider;
    this.libraryProvider = libraryProvider;
    this.userListsProvider = userListsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MyListLeanbackViewModel get() {
    return newInstance(factoryProvider.get(), itemsProvider.get(), libraryProvider.get(), userListsProvider.get(), dataSourceProvider.get());
  }

  public static MyListLeanbackPresenter_Factory create(
      Provider<UserlistPagingSource.UserlistPagingSourceFactory> factoryProvider,
      Provider<WatchlistManager> itemsProvider, Provider<RecentlyWatchedModel> libraryProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<UiConfigService> dataSourceProvider) {
    return new MyListLeanbackPresenter_Factory(factoryProvider, itemsProvider, libraryProvider, userListsProvider, dataSourceProvider);
  }

  /**
   * All five parameter types differ, so swapping two arguments fails to compile rather than
   * passing the wrong dependency.
   */
  public static MyListLeanbackViewModel newInstance(UserlistPagingSource.UserlistPagingSourceFactory factory,
      WatchlistManager items, RecentlyWatchedModel library, SportEventsUserlistManager userLists,
      UiConfigService dataSource) {
    return new MyListLeanbackViewModel(factory, items, library, userLists, dataSource);
  }
}

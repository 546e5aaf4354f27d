/*
 * Creates SearchViewModelImpl objects for Dagger from six Providers: search data provider, sport
 * events user list manager, schedulers, asset click router, search analytics and recent search
 * repository. create or the constructor stores the providers; get() resolves all six and forwards
 * them to newInstance, which holds the single constructor call. Each get() therefore produces a
 * new view model. Its data provider and recent-search repository are themselves the products of
 * SearchModelFactory and SearchStoreFactory in this search feature.
 */
package com.raltemex.app.feature.search.mobile.viewmodel;

import com.raltemex.app.feature.search.mobile.model.SearchDataProvider;
import com.raltemex.app.feature.search.ui.SearchAnalytics;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModelImpl> {
  /**
   * Stored as Providers so that no collaborator is built until a view model is requested.
   */
  public final Provider<SearchDataProvider> modelProvider;

  public final Provider<SportEventsUserlistManager> userListsProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<AssetClickRouter> appHelperProvider;

  public final Provider<SearchAnalytics> searchResultsUiProvider;

  public final Provider<RecentSearchRepository> searchStoreProvider;

  public SearchViewModelFactory(Provider<SearchDataProvider> modelProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetClickRouter> appHelperProvider,
      Provider<SearchAnalytics> searchResultsUiProvider,
      Provider<RecentSearchRepository> searchStoreProvider) {
    this.modelProvider = modelProvider;
    this.userListsProvider = userListsProvider;
    this.schedulersProvider = schedulersProvider;
    this.appHelperProvider = appHelperProvider;
    this.searchResultsUiProvider = searchResultsUiProvider;
    this.searchStoreProvider = searchStoreProvider;
  }

  @Override
  public SearchViewModelImpl get() {
    // Arguments are passed in the fixed order model, user lists, schedulers, router, analytics,
    // store; all six providers are resolved again on every call.
    return newInstance(modelProvider.get(), userListsProvider.get(), schedulersProvider.get(), appHelperProvider.get(), searchResultsUiProvider.get(), searchStoreProvider.get());
  }

  /**
   * Static factory method matching the constructor, which only wraps the providers.
   */
  public static SearchViewModelFactory create(Provider<SearchDataProvider> modelProvider,
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetClickRouter> appHelperProvider,
      Provider<SearchAnalytics> searchResultsUiProvider,
      Provider<RecentSearchRepository> searchStoreProvider) {
    return new SearchViewModelFactory(modelProvider, userListsProvider, schedulersProvider, appHelperProvider, searchResultsUiProvider, searchStoreProvider);
  }

  /**
   * Builds the view model from concrete collaborators without provider lookups; get() also passes
   * through here, so constructor changes need editing only this line.
   */
  public static SearchViewModelImpl newInstance(SearchDataProvider model,
      SportEventsUserlistManager userLists, AppSchedulers schedulers,
      AssetClickRouter appHelper, SearchAnalytics searchResultsUi,
      RecentSearchRepository searchStore) {
    return new SearchViewModelImpl(model, userLists, schedulers, appHelper, searchResultsUi, searchStore);
  }
}

/*
 * Dagger factory for SearchLeanbackViewModel. It combines an Android Context, a
 * SearchPagingSourceFactory of the type SearchDataSourceFactory produces, AppSchedulers,
 * SearchAnalytics and a UiConfigService. create() wraps five providers, get() resolves them in one
 * pass, and newInstance() does the construction. As a result, the static path and the provider
 * path wire the view model identically.
 */
package com.raltemex.app.feature.search.ui.leanback;

import android.content.Context;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.search.ui.SearchAnalytics;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new SearchLeanbackViewModel on each get() call. The coordinator provider supplies the
 * SearchAnalytics and the repository provider supplies the UiConfigService.
 */
public final class SearchLeanbackPresenterFactory implements Factory<SearchLeanbackViewModel> {
  /**
   * The Context is taken through a provider like the other dependencies, so which Context arrives
   * depends on the component binding.
   */
  public final Provider<Context> context;

  public final Provider<SearchPagingSource.SearchPagingSourceFactory> dataSource;

  public final Provider<AppSchedulers> schedulers;

  public final Provider<SearchAnalytics> coordinator;

  public final Provider<UiConfigService> repository;

  public SearchLeanbackPresenterFactory(
      Provider<Context> context,
      Provider<SearchPagingSource.SearchPagingSourceFactory> dataSource,
      Provider<AppSchedulers> schedulers,
      Provider<SearchAnalytics> coordinator,
      Provider<UiConfigService> repository) {
    this.context = context;
    this.dataSource = dataSource;
    this.schedulers = schedulers;
    this.coordinator = coordinator;
    this.repository = repository;
  }

  @Override
  public SearchLeanbackViewModel get() {
    // Arguments follow the SearchLeanbackViewModel constructor order: context, data source,
    // schedulers, analytics, UI config. If that constructor changes, update this call and
    // newInstance together.
    return newInstance(
        context.get(), dataSource.get(), schedulers.get(), coordinator.get(), repository.get());
  }

  public static SearchLeanbackPresenterFactory create(
      Provider<Context> context,
      Provider<SearchPagingSource.SearchPagingSourceFactory> dataSource,
      Provider<AppSchedulers> schedulers,
      Provider<SearchAnalytics> coordinator,
      Provider<UiConfigService> repository) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new SearchLeanbackPresenterFactory(context, dataSource, schedulers, coordinator,
        repository);
  }

  public static SearchLeanbackViewModel newInstance(
      Context context,
      SearchPagingSource.SearchPagingSourceFactory dataSource,
      AppSchedulers schedulers,
      SearchAnalytics coordinator,
      UiConfigService repository) {
    // Constructs a new view model on every call. This class caches nothing, so any sharing must
    // come from the caller or a scope.
    return new SearchLeanbackViewModel(context, dataSource, schedulers, coordinator, repository);
  }
}

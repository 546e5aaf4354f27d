package com.raltemex.app.feature.search.ui.leanback;

import android.content.Context;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.search.ui.SearchAnalytics;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new SearchLeanbackPresenter on each get() call. The coordinator provider supplies the
 * SearchAnalytics and the repository provider supplies the UiConfigService.
 */
public final class SearchLeanbackPresenterFactory implements Factory<SearchLeanbackPresenter> {
  public final Provider<Context> context;

  public final Provider<SearchLeanbackSource.SearchDataSource> dataSource;

  public final Provider<AppSchedulers> schedulers;

  public final Provider<SearchAnalytics> coordinator;

  public final Provider<UiConfigService> repository;

  public SearchLeanbackPresenterFactory(
      Provider<Context> context,
      Provider<SearchLeanbackSource.SearchDataSource> dataSource,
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
  public SearchLeanbackPresenter get() {
    // Arguments follow the SearchLeanbackPresenter constructor order: context, data source,
    // schedulers, analytics, UI config. If that constructor changes, update this call and
    // newInstance together.
    return newInstance(
        context.get(), dataSource.get(), schedulers.get(), coordinator.get(), repository.get());
  }

  public static SearchLeanbackPresenterFactory create(
      Provider<Context> context,
      Provider<SearchLeanbackSource.SearchDataSource> dataSource,
      Provider<AppSchedulers> schedulers,
      Provider<SearchAnalytics> coordinator,
      Provider<UiConfigService> repository) {
    return new SearchLeanbackPresenterFactory(context, dataSource, schedulers, coordinator,
        repository);
  }

  public static SearchLeanbackPresenter newInstance(
      Context context,
      SearchLeanbackSource.SearchDataSource dataSource,
      AppSchedulers schedulers,
      SearchAnalytics coordinator,
      UiConfigService repository) {
    return new SearchLeanbackPresenter(context, dataSource, schedulers, coordinator, repository);
  }
}

/*
 * Builds HorizontalTabViewModel instances from six providers. get() pulls one value from each
 * provider and passes them to newInstance, which calls the view model constructor. create() only
 * wraps the providers and builds nothing. Arguments are matched by position, so adding or
 * reordering a dependency means changing the fields, the constructor, both static methods and
 * get() together.
 */
package com.raltemex.app.feature.sports.horizontal.viewmodel;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper;
import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalViewModel_Factory implements Factory<HorizontalTabViewModel> {
  public final Provider<TabDataProvider> modelProvider;

  public final Provider<FilterViewStateMapper> filterViewModelProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<AssetRepository> cellProvider;

  public final Provider<ApiUrls> networkClientProvider;

  public final Provider<SportsHomeAnalytics.Factory> analyticsProvider;

  public HorizontalViewModel_Factory(Provider<TabDataProvider> modelProvider,
      Provider<FilterViewStateMapper> filterViewModelProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetRepository> cellProvider,
      Provider<ApiUrls> networkClientProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider) {
    this.modelProvider = modelProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.schedulersProvider = schedulersProvider;
    this.cellProvider = cellProvider;
    this.networkClientProvider = networkClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HorizontalTabViewModel get() {
    // A new view model is constructed on every get(), and nothing here caches it. Providers are
    // read in constructor argument order, so a provider that throws stops the later ones from
    // being asked.
    return newInstance(modelProvider.get(), filterViewModelProvider.get(), schedulersProvider.get(), cellProvider.get(), networkClientProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as calling the constructor: it only stores the providers, and no dependency is resolved
   * until get() runs.
   */
  public static HorizontalViewModel_Factory create(Provider<TabDataProvider> modelProvider,
      Provider<FilterViewStateMapper> filterViewModelProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetRepository> cellProvider,
      Provider<ApiUrls> networkClientProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider) {
    return new HorizontalViewModel_Factory(modelProvider, filterViewModelProvider, schedulersProvider, cellProvider, networkClientProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without providers.
   * Arguments must follow this exact order because they are forwarded by position.
   */
  public static HorizontalTabViewModel newInstance(TabDataProvider model,
      FilterViewStateMapper filterViewModel, AppSchedulers schedulers, AssetRepository cell,
      ApiUrls networkClient, SportsHomeAnalytics.Factory analytics) {
    return new HorizontalTabViewModel(model, filterViewModel, schedulers, cell, networkClient, analytics);
  }
}

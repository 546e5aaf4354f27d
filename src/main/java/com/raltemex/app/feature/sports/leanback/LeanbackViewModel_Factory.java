/*
 * Creates NewSportLeanbackViewModel instances from six providers. get() reads each provider once
 * and forwards the values to newInstance, which runs the constructor. create() only stores the
 * providers. Unlike the horizontal factory, the analytics factory comes before ApiUrls here, so
 * argument positions must match NewSportLeanbackViewModel's constructor, not the other factory.
 */
package com.raltemex.app.feature.sports.leanback;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.repository.network.client.ApiUrls;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeanbackViewModel_Factory implements Factory<NewSportLeanbackViewModel> {
  public final Provider<TabDataProvider> modelProvider;

  public final Provider<FilterViewStateMapper> filterViewModelProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<AssetClickRouter> utilProvider;

  public final Provider<SportsHomeAnalytics.Factory> analyticsProvider;

  public final Provider<ApiUrls> networkClientProvider;

  public LeanbackViewModel_Factory(Provider<TabDataProvider> modelProvider,
      Provider<FilterViewStateMapper> filterViewModelProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetClickRouter> utilProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider,
      Provider<ApiUrls> networkClientProvider) {
    this.modelProvider = modelProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.schedulersProvider = schedulersProvider;
    this.utilProvider = utilProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public NewSportLeanbackViewModel get() {
    // Builds a fresh view model on every call, and nothing is cached. Providers are read from left
    // to right in constructor order.
    return newInstance(modelProvider.get(), filterViewModelProvider.get(), schedulersProvider.get(), utilProvider.get(), analyticsProvider.get(), networkClientProvider.get());
  }

  /**
   * Equivalent to the constructor: no dependency is resolved until get() is called.
   */
  public static LeanbackViewModel_Factory create(Provider<TabDataProvider> modelProvider,
      Provider<FilterViewStateMapper> filterViewModelProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AssetClickRouter> utilProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider,
      Provider<ApiUrls> networkClientProvider) {
    return new LeanbackViewModel_Factory(modelProvider, filterViewModelProvider, schedulersProvider, utilProvider, analyticsProvider, networkClientProvider);
  }

  /**
   * For callers that already hold the dependencies. The AssetClickRouter is the fourth argument,
   * and ApiUrls comes last.
   */
  public static NewSportLeanbackViewModel newInstance(TabDataProvider model,
      FilterViewStateMapper filterViewModel, AppSchedulers schedulers, AssetClickRouter util,
      SportsHomeAnalytics.Factory analytics, ApiUrls networkClient) {
    return new NewSportLeanbackViewModel(model, filterViewModel, schedulers, util, analytics, networkClient);
  }
}

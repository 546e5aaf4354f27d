/*
 * Supplies VerticalTabViewModel instances to Dagger from four providers. get resolves each
 * provider at call time and passes the values to newInstance in constructor order, so each get
 * call builds a new view model. newInstance lets callers that already hold the four dependencies
 * skip the providers. create only wraps the constructor.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalSportsViewModelFactory implements Factory<VerticalTabViewModel> {
  public final Provider<TabDataProvider> uiModel;

  public final Provider<FilterViewStateMapper> filterViewModel;

  public final Provider<AppSchedulers> schedulers;

  public final Provider<SportsHomeAnalytics.Factory> analyticsTracker;

  public VerticalSportsViewModelFactory(Provider<TabDataProvider> uiModel,
      Provider<FilterViewStateMapper> filterViewModel, Provider<AppSchedulers> schedulers,
      Provider<SportsHomeAnalytics.Factory> analyticsTracker) {
    this.uiModel = uiModel;
    this.filterViewModel = filterViewModel;
    this.schedulers = schedulers;
    this.analyticsTracker = analyticsTracker;
  }

  public static VerticalSportsViewModelFactory create(Provider<TabDataProvider> uiModel,
      Provider<FilterViewStateMapper> filterViewModel, Provider<AppSchedulers> schedulers,
      Provider<SportsHomeAnalytics.Factory> analyticsTracker) {
    return new VerticalSportsViewModelFactory(uiModel, filterViewModel, schedulers, analyticsTracker);
  }

  public static VerticalTabViewModel newInstance(TabDataProvider uiModel,
      FilterViewStateMapper filterViewModel, AppSchedulers schedulers,
      SportsHomeAnalytics.Factory analyticsTracker) {
    // The arguments are passed positionally, so their order must match the VerticalTabViewModel
    // constructor.
    return new VerticalTabViewModel(uiModel, filterViewModel, schedulers, analyticsTracker);
  }

  @Override
  public VerticalTabViewModel get() {
    // Providers are resolved here rather than in the constructor, so each view model receives
    // whatever each provider returns at the moment of this call.
    return newInstance(uiModel.get(), filterViewModel.get(), schedulers.get(), analyticsTracker.get());
  }
}

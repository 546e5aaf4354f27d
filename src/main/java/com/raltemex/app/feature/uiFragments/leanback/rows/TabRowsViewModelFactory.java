/*
 * Creates TabRowsLeanbackViewModel instances from five providers. get() resolves every provider
 * and forwards the results to the static newInstance, which calls the view model's constructor.
 * The arguments go in the order filter mapper, click router, tab data, schedulers, analytics
 * factory. create only bundles the providers into a new factory. The provider field names do not
 * match their types, so the constructor order, not the names, ties each provider to its argument.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabRowsViewModelFactory implements Factory<TabRowsLeanbackViewModel> {

    /**
     * Supplies the FilterViewStateMapper, which becomes the constructor's first argument, named
     * filtersFactory.
     */
    public final Provider<FilterViewStateMapper> viewModelProvider;

    /**
     * Supplies the AssetClickRouter, the second constructor argument.
     */
    public final Provider<AssetClickRouter> utilProvider;

    /**
     * Supplies the TabDataProvider, the third constructor argument.
     */
    public final Provider<TabDataProvider> modelProvider;

    /**
     * Supplies the AppSchedulers, the fourth constructor argument.
     */
    public final Provider<AppSchedulers> schedulersProvider;

    /**
     * Supplies the ScreenAnalyticsFactory, the last constructor argument.
     */
    public final Provider<ScreenAnalyticsFactory> analyticsProvider;

    public TabRowsViewModelFactory(Provider<FilterViewStateMapper> viewModelProvider, Provider<AssetClickRouter> utilProvider, Provider<TabDataProvider> modelProvider, Provider<AppSchedulers> schedulersProvider, Provider<ScreenAnalyticsFactory> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.utilProvider = utilProvider;
        this.modelProvider = modelProvider;
        this.schedulersProvider = schedulersProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TabRowsViewModelFactory create(Provider<FilterViewStateMapper> viewModelProvider, Provider<AssetClickRouter> utilProvider, Provider<TabDataProvider> modelProvider, Provider<AppSchedulers> schedulersProvider, Provider<ScreenAnalyticsFactory> analyticsProvider) {
        return new TabRowsViewModelFactory(viewModelProvider, utilProvider, modelProvider, schedulersProvider, analyticsProvider);
    }

    public static TabRowsLeanbackViewModel newInstance(FilterViewStateMapper filtersFactory, AssetClickRouter assetClickRouter, TabDataProvider tabDataProvider, AppSchedulers schedulers, ScreenAnalyticsFactory analyticsFactory) {
        return new TabRowsLeanbackViewModel(filtersFactory, assetClickRouter, tabDataProvider, schedulers, analyticsFactory);
    }

    @Override
    public TabRowsLeanbackViewModel get() {
        // A new view model is built on every call, and the five get() calls run left to right
        // before the constructor.
        return newInstance(viewModelProvider.get(), utilProvider.get(), modelProvider.get(), schedulersProvider.get(), analyticsProvider.get());
    }
}

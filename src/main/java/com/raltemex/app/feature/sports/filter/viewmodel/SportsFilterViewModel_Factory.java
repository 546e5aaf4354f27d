/*
 * Dagger factory that builds a FilterBottomSheetViewModel from a TabDataProvider, a
 * FilterViewStateMapper and AppSchedulers. get() pulls one value from each provider, and create()
 * and newInstance() also let callers build the factory or the view model directly.
 */
package com.raltemex.app.feature.sports.filter.viewmodel;

import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class SportsFilterViewModel_Factory implements dagger.internal.Factory<FilterBottomSheetViewModel> {
    public final javax.inject.Provider<TabDataProvider> modelProvider;

    public final javax.inject.Provider<FilterViewStateMapper> stateProvider;

    public final javax.inject.Provider<AppSchedulers> schedulersProvider;

    public SportsFilterViewModel_Factory(javax.inject.Provider<TabDataProvider> modelProvider,
            javax.inject.Provider<FilterViewStateMapper> stateProvider,
            javax.inject.Provider<AppSchedulers> schedulersProvider) {

        this.modelProvider = modelProvider;
        this.stateProvider = stateProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public FilterBottomSheetViewModel get() {
        // Each get() calls all three providers once, in constructor order, and builds a new view
        // model.
        return newInstance(modelProvider.get(), stateProvider.get(), schedulersProvider.get());
    }

    public static SportsFilterViewModel_Factory create(
            javax.inject.Provider<TabDataProvider> modelProvider,
            javax.inject.Provider<FilterViewStateMapper> stateProvider,
            javax.inject.Provider<AppSchedulers> schedulersProvider) {
        return new SportsFilterViewModel_Factory(modelProvider, stateProvider, schedulersProvider);
    }

    /**
     * Passes the arguments straight to the constructor in the same order, with no checks of its
     * own.
     */
    public static FilterBottomSheetViewModel newInstance(TabDataProvider model,
            FilterViewStateMapper state, AppSchedulers schedulers) {
        return new FilterBottomSheetViewModel(model, state, schedulers);
    }
}

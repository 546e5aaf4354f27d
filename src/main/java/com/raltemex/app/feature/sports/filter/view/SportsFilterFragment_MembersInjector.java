/*
 * Dagger members injector that sets two fields on a FilterBottomSheet: an analytics factory and a
 * ViewModelProvider.Factory. Each value comes from its Provider when injectMembers runs.
 */
package com.raltemex.app.feature.sports.filter.view;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;

import dagger.MembersInjector;

public final class SportsFilterFragment_MembersInjector implements MembersInjector<FilterBottomSheet> {
  private final Provider<SportsHomeAnalytics.Factory> eventsTrackerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SportsFilterFragment_MembersInjector(Provider<SportsHomeAnalytics.Factory> eventsTrackerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FilterBottomSheet instance) {
    // get() is called once on each provider per injectMembers call. Both fields are written
    // through the static setters, which work on any FilterBottomSheet without an injector
    // instance.
    injectEventTracker(instance, eventsTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


    /**
     * Writes the field directly, so the field must be visible to this package.
     */
    public static void injectEventTracker(FilterBottomSheet filterBottomSheet,
            SportsHomeAnalytics.Factory eventsTracker) {
        filterBottomSheet.sportAnalyticsFactory = eventsTracker;
    }

    public static void injectViewModelFactory(FilterBottomSheet filterBottomSheet,
            ViewModelProvider.Factory viewModelFactory) {
        filterBottomSheet.viewModelProviderFactory = viewModelFactory;
    }
}

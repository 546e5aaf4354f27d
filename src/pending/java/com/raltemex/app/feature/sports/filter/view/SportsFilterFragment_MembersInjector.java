package com.raltemex.app.feature.sports.filter.view;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;

import dagger.a_2;

public final class SportsFilterFragment_MembersInjector implements a_2<FilterBottomSheet> {

    /**
     * Assigns the field directly, so FilterBottomSheet must keep analyticsFactory and
     * viewModelFactory non-private and within this package.
     */
    public static void injectEventTracker(FilterBottomSheet filterBottomSheet,
            SportsHomeAnalytics.Factory eventsTracker) {
        filterBottomSheet.analyticsFactory = eventsTracker;
    }

    public static void injectViewModelFactory(FilterBottomSheet filterBottomSheet,
            ViewModelProvider.Factory viewModelFactory) {
        filterBottomSheet.viewModelFactory = viewModelFactory;
    }
}

/*
 * Builds MyEventsViewModelImpl objects for Dagger from the sport-event user-list manager, the app
 * schedulers and a SportsHomeAnalytics.Factory. get() takes one value from each stored provider
 * and passes them to newInstance, which calls the constructor, so each call yields a new view
 * model; create() only wraps the providers.
 */
package com.raltemex.app.feature.myEvents.viewmodel;

import com.raltemex.app.feature.analytics.SportsHomeAnalytics;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEventsViewModelImpl_Factory implements Factory<MyEventsViewModelImpl> {
  public final Provider<SportEventsUserlistManager> userListsProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  /**
   * The view model receives a SportsHomeAnalytics.Factory, not a SportsHomeAnalytics instance.
   */
  public final Provider<SportsHomeAnalytics.Factory> analyticsProvider;

  public MyEventsViewModelImpl_Factory(Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider) {
    this.userListsProvider = userListsProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyEventsViewModelImpl get() {
    return newInstance(userListsProvider.get(), schedulersProvider.get(), analyticsProvider.get());
  }

  public static MyEventsViewModelImpl_Factory create(
      Provider<SportEventsUserlistManager> userListsProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<SportsHomeAnalytics.Factory> analyticsProvider) {
    return new MyEventsViewModelImpl_Factory(userListsProvider, schedulersProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready values without providers; the three parameter types all
   * differ, so swapped arguments fail to compile.
   */
  public static MyEventsViewModelImpl newInstance(SportEventsUserlistManager userLists,
      AppSchedulers schedulers, SportsHomeAnalytics.Factory analytics) {
    return new MyEventsViewModelImpl(userLists, schedulers, analytics);
  }
}

/*
 * Builds an AppUpdateService from four providers: an UpdateDeclineStore, a tracker, the app event
 * stream wrapper and the user session store. get resolves all four and passes them in constructor
 * order to newInstance. create wraps the constructor. The class stores only providers, never a
 * built service, so every get call returns a new AppUpdateService.
 */
package com.raltemex.app.feature.appupdate;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.app.RxAppEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateFactory implements Factory<AppUpdateService> {
  /**
   * Supplies the UpdateDeclineStore that is passed to the service as its first argument.
   */
  public final Provider<UpdateDeclineStore> dialogProvider;
  public final Provider<AnalyticsTracker2> trackerProvider;
  public final Provider<RxAppEvents> rxAppEventsProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;

  public AppUpdateFactory(Provider<UpdateDeclineStore> dialogProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<RxAppEvents> rxAppEventsProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    this.dialogProvider = dialogProvider;
    this.trackerProvider = trackerProvider;
    this.rxAppEventsProvider = rxAppEventsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Resolves every provider on each call; the order here matches the AppUpdateService constructor.
   */
  @Override
  public AppUpdateService get() {
    return newInstance(dialogProvider.get(), trackerProvider.get(), rxAppEventsProvider.get(),
        sessionStoreProvider.get());
  }

  public static AppUpdateFactory create(Provider<UpdateDeclineStore> dialogProvider,
      Provider<AnalyticsTracker2> trackerProvider,
      Provider<RxAppEvents> rxAppEventsProvider,
      Provider<UserSessionStore> sessionStoreProvider) {
    return new AppUpdateFactory(dialogProvider, trackerProvider, rxAppEventsProvider,
        sessionStoreProvider);
  }

  /**
   * Builds the service directly from ready values, with no providers involved.
   */
  public static AppUpdateService newInstance(UpdateDeclineStore dialog, AnalyticsTracker2 tracker,
      RxAppEvents rxAppEvents, UserSessionStore sessionStore) {
    return new AppUpdateService(dialog, tracker, rxAppEvents, sessionStore);
  }
}

package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.ShareSnackbar;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

/**
 * Static field writes into LoadableEventAssetHeaderView, one dependency per method. No method
 * checks for null.
 */
public final class LoadableEventAssetHeaderView_MembersInjector implements dagger.a_2<LoadableEventAssetHeaderView> {
  /**
   * The ShareSnackbar is stored in snackbarHelper.
   */
  public static void injectUtil(LoadableEventAssetHeaderView instance,
      ShareSnackbar snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectDeviceConfiguration(LoadableEventAssetHeaderView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  /**
   * The EventLabelFormatter is stored in eventFormatter.
   */
  public static void injectDependency(LoadableEventAssetHeaderView instance,
      EventLabelFormatter eventFormatter) {
    instance.eventFormatter = eventFormatter;
  }

  public static void injectSchedulers(LoadableEventAssetHeaderView instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The SportEventsUserlistManager is stored in sportEventsUserlist.
   */
  public static void injectUserLists(LoadableEventAssetHeaderView instance,
      SportEventsUserlistManager sportEventsUserlist) {
    instance.sportEventsUserlist = sportEventsUserlist;
  }

  public static void injectUserSessionStore(LoadableEventAssetHeaderView instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}

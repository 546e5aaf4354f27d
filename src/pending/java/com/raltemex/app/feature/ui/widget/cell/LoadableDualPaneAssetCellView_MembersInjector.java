package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.ShareSnackbar;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

/**
 * Each static method writes one dependency directly into a field of LoadableDualPaneEventCellView.
 * None checks for null, so whatever is passed is stored as is.
 */
public final class LoadableDualPaneAssetCellView_MembersInjector implements dagger.a_2<LoadableDualPaneEventCellView> {
  /**
   * The ShareSnackbar goes into snackbarHelper.
   */
  public static void injectUtil(LoadableDualPaneEventCellView instance, ShareSnackbar snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectDeviceConfiguration(LoadableDualPaneEventCellView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  public static void injectDependency(LoadableDualPaneEventCellView instance,
      EventLabelFormatter eventFormatter) {
    // The EventLabelFormatter goes into eventFormatter.
    instance.eventFormatter = eventFormatter;
  }

  public static void injectSchedulers(LoadableDualPaneEventCellView instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserLists(LoadableDualPaneEventCellView instance,
      SportEventsUserlistManager sportEventsUserlist) {
    instance.sportEventsUserlist = sportEventsUserlist;
  }

  public static void injectUserSessionStore(LoadableDualPaneEventCellView instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  /**
   * The AssetRepository is stored in assetLoader.
   */
  public static void injectPresenter(LoadableDualPaneEventCellView instance,
      AssetRepository assetLoader) {
    instance.assetLoader = assetLoader;
  }
}

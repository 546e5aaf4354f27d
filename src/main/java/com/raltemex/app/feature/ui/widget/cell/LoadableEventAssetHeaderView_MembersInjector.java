/*
 * Fills six fields of a LoadableEventAssetHeaderView: ShareSnackbar, DeviceConfiguration,
 * EventLabelFormatter, AppSchedulers, SportEventsUserlistManager and UserSessionStore. The
 * constructor keeps one Provider for each. injectMembers calls get on every Provider once, in that
 * order, and passes the value to a static method that assigns the field directly. Unlike the
 * dual-pane injector, it has no AssetRepository provider.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.ShareSnackbar;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

public final class LoadableEventAssetHeaderView_MembersInjector implements MembersInjector<LoadableEventAssetHeaderView> {
  private final Provider<ShareSnackbar> snackbarHelperProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<EventLabelFormatter> eventFormatterProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<SportEventsUserlistManager> sportEventsUserlistProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Providers are stored as given; a null one fails only when injectMembers calls get on it.
   */
  public LoadableEventAssetHeaderView_MembersInjector(Provider<ShareSnackbar> snackbarHelperProvider, Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<EventLabelFormatter> eventFormatterProvider, Provider<AppSchedulers> schedulersProvider, Provider<SportEventsUserlistManager> sportEventsUserlistProvider, Provider<UserSessionStore> userSessionStoreProvider) {
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.eventFormatterProvider = eventFormatterProvider;
    this.schedulersProvider = schedulersProvider;
    this.sportEventsUserlistProvider = sportEventsUserlistProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  /**
   * Every call fetches fresh values from the providers and overwrites all six fields.
   */
  @Override
  public void injectMembers(LoadableEventAssetHeaderView instance) {
    injectUtil(instance, snackbarHelperProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectDependency(instance, eventFormatterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserLists(instance, sportEventsUserlistProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  /**
   * Field and method names differ in places: injectUtil writes snackbarHelper and injectDependency
   * writes eventFormatter.
   */
  public static void injectUtil(LoadableEventAssetHeaderView instance,
      ShareSnackbar snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectDeviceConfiguration(LoadableEventAssetHeaderView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  public static void injectDependency(LoadableEventAssetHeaderView instance,
      EventLabelFormatter eventFormatter) {
    instance.eventFormatter = eventFormatter;
  }

  public static void injectSchedulers(LoadableEventAssetHeaderView instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * injectUserLists writes sportEventsUserlist; like every static method here, it can set one
   * field without touching the others.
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

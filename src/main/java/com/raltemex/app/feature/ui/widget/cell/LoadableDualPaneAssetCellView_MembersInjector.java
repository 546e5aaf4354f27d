/*
 * Fills seven fields of a LoadableDualPaneEventCellView, from a ShareSnackbar and the device
 * configuration to schedulers, user lists, the session store and an asset repository. The
 * constructor keeps one Provider per field. injectMembers calls get on each one once, in
 * declaration order, and hands the value to a matching static method that writes the field
 * directly. The static methods can also be called on their own to set a single field.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.util.ShareSnackbar;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

public final class LoadableDualPaneAssetCellView_MembersInjector implements MembersInjector<LoadableDualPaneEventCellView> {
  private final Provider<ShareSnackbar> snackbarHelperProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<EventLabelFormatter> eventFormatterProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<SportEventsUserlistManager> sportEventsUserlistProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;
  private final Provider<AssetRepository> assetLoaderProvider;

  /**
   * Every Provider is stored as given with no null check, so a null provider fails only when
   * injectMembers calls get on it.
   */
  public LoadableDualPaneAssetCellView_MembersInjector(Provider<ShareSnackbar> snackbarHelperProvider, Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<EventLabelFormatter> eventFormatterProvider, Provider<AppSchedulers> schedulersProvider, Provider<SportEventsUserlistManager> sportEventsUserlistProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<AssetRepository> assetLoaderProvider) {
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.eventFormatterProvider = eventFormatterProvider;
    this.schedulersProvider = schedulersProvider;
    this.sportEventsUserlistProvider = sportEventsUserlistProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.assetLoaderProvider = assetLoaderProvider;
  }

  /**
   * Each get runs when injectMembers runs, not when this injector is built, and a repeated call
   * overwrites all seven fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(LoadableDualPaneEventCellView instance) {
    injectUtil(instance, snackbarHelperProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectDependency(instance, eventFormatterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserLists(instance, sportEventsUserlistProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectPresenter(instance, assetLoaderProvider.get());
  }

  /**
   * Writes snackbarHelper directly, so the field has to be visible to this class; the same holds
   * for every static method below.
   */
  public static void injectUtil(LoadableDualPaneEventCellView instance, ShareSnackbar snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectDeviceConfiguration(LoadableDualPaneEventCellView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  /**
   * injectDependency writes eventFormatter, so the method name and the field it sets differ here.
   */
  public static void injectDependency(LoadableDualPaneEventCellView instance,
      EventLabelFormatter eventFormatter) {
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
   * injectPresenter writes assetLoader; this is the one field this injector sets beyond those of
   * the header view's injector.
   */
  public static void injectPresenter(LoadableDualPaneEventCellView instance,
      AssetRepository assetLoader) {
    instance.assetLoader = assetLoader;
  }
}

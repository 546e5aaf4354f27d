/*
 * Fills four fields of a LoadableEventCellView: EventLabelFormatter, AppSchedulers,
 * SportEventsUserlistManager and AssetRepository. injectMembers calls get on each stored Provider
 * once, in that order, and passes the value to a static method that writes the field directly;
 * those static methods can also set a single field on their own. Unlike the two larger cell
 * injectors, it sets no ShareSnackbar, DeviceConfiguration or UserSessionStore.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class LoadableEventCellView_MembersInjector implements MembersInjector<LoadableEventCellView> {
  private final Provider<EventLabelFormatter> eventFormatterProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<SportEventsUserlistManager> sportEventsUserlistProvider;
  private final Provider<AssetRepository> assetLoaderProvider;

  public LoadableEventCellView_MembersInjector(Provider<EventLabelFormatter> eventFormatterProvider, Provider<AppSchedulers> schedulersProvider, Provider<SportEventsUserlistManager> sportEventsUserlistProvider, Provider<AssetRepository> assetLoaderProvider) {
    this.eventFormatterProvider = eventFormatterProvider;
    this.schedulersProvider = schedulersProvider;
    this.sportEventsUserlistProvider = sportEventsUserlistProvider;
    this.assetLoaderProvider = assetLoaderProvider;
  }

  /**
   * Each call fetches fresh values and overwrites all four fields.
   */
  @Override
  public void injectMembers(LoadableEventCellView instance) {
    injectDependency(instance, eventFormatterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserLists(instance, sportEventsUserlistProvider.get());
    injectPresenter(instance, assetLoaderProvider.get());
  }

  public static void injectDependency(LoadableEventCellView instance,
      EventLabelFormatter eventFormatter) {
    instance.eventFormatter = eventFormatter;
  }

  public static void injectSchedulers(LoadableEventCellView instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserLists(LoadableEventCellView instance,
      SportEventsUserlistManager sportEventsUserlist) {
    instance.sportEventsUserlist = sportEventsUserlist;
  }

  /**
   * injectPresenter writes assetLoader, the same pairing the dual-pane injector uses.
   */
  public static void injectPresenter(LoadableEventCellView instance, AssetRepository assetLoader) {
    instance.assetLoader = assetLoader;
  }
}

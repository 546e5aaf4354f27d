package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

/**
 * Static field writes into LoadableEventCellView, one dependency per method, with no null checks.
 */
public final class LoadableEventCellView_MembersInjector implements dagger.a_2<LoadableEventCellView> {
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
   * The AssetRepository is stored in assetLoader.
   */
  public static void injectPresenter(LoadableEventCellView instance, AssetRepository assetLoader) {
    instance.assetLoader = assetLoader;
  }
}

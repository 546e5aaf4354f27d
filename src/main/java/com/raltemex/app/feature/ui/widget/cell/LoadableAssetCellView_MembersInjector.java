/*
 * Static helpers that write straight into a LoadableAssetCellView's fields. injectPresenter stores
 * the AssetRepository in assetLoader, and injectSchedulers stores the AppSchedulers.
 */
package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class LoadableAssetCellView_MembersInjector {
  public static void injectPresenter(LoadableAssetCellView instance, AssetRepository presenter) {
    instance.assetLoader = presenter;
  }

  public static void injectSchedulers(LoadableAssetCellView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

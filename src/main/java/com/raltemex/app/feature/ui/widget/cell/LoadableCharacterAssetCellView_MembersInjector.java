/*
 * Static setters for a LoadableCharacterAssetCellView. injectPresenter puts the AssetRepository
 * into its assetLoader field, and injectSchedulers puts the AppSchedulers into its schedulers
 * field.
 */
package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.rx.scheduler.AppSchedulers;

public final class LoadableCharacterAssetCellView_MembersInjector {
  public static void injectPresenter(LoadableCharacterAssetCellView instance,
      AssetRepository presenter) {
    instance.assetLoader = presenter;
  }

  public static void injectSchedulers(LoadableCharacterAssetCellView instance,
      AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.uiFragments.AnalyticsFactory;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into GridTabFragment fields. injectEpoxyCallback fills
 * itemsControllerFactory. injectTabHelper stores an AnalyticsFactory in tabHelper.
 */
public final class GridTabFragmentMembersInjector implements MembersInjector<GridTabFragment> {
  public GridTabFragmentMembersInjector() { }

  public static void injectTabHelper(GridTabFragment instance, AnalyticsFactory tabHelper) {
    instance.tabHelper = tabHelper;
  }

  public static void injectCastHelper(GridTabFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectFacetsController(GridTabFragment instance,
      FacetsEpoxyController facetsController) {
    instance.facetsController = facetsController;
  }

  public static void injectEpoxyCallback(GridTabFragment instance,
      GridTabEpoxyController.Factory itemsControllerFactory) {
    instance.itemsControllerFactory = itemsControllerFactory;
  }

  public static void injectAssetClickRouter(GridTabFragment instance,
      AssetClickRouter onAssetClickRouter) {
    instance.assetClickRouter = onAssetClickRouter;
  }
}

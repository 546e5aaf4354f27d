package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import javax.inject.Provider;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.uiFragments.BrowseAnalytics.AnalyticsFactory;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into GridTabFragment fields. injectEpoxyCallback fills
 * itemsControllerFactory. injectTabHelper stores an AnalyticsFactory in tabHelper.
 */
public final class GridTabFragmentMembersInjector implements MembersInjector<GridTabFragment> {
  private final Provider<AnalyticsFactory> tabHelperProvider;
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<FacetsEpoxyController> facetsControllerProvider;
  private final Provider<GridTabEpoxyController.GridTabEpoxyControllerFactory> itemsControllerFactoryProvider;
  private final Provider<AssetClickRouter> onAssetClickRouterProvider;

  public GridTabFragmentMembersInjector(Provider<AnalyticsFactory> tabHelperProvider, Provider<CastHelper> castHelperProvider, Provider<FacetsEpoxyController> facetsControllerProvider, Provider<GridTabEpoxyController.GridTabEpoxyControllerFactory> itemsControllerFactoryProvider, Provider<AssetClickRouter> onAssetClickRouterProvider) {
    this.tabHelperProvider = tabHelperProvider;
    this.castHelperProvider = castHelperProvider;
    this.facetsControllerProvider = facetsControllerProvider;
    this.itemsControllerFactoryProvider = itemsControllerFactoryProvider;
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
  }

  @Override
  public void injectMembers(GridTabFragment instance) {
    injectTabHelper(instance, tabHelperProvider.get());
    injectCastHelper(instance, castHelperProvider.get());
    injectFacetsController(instance, facetsControllerProvider.get());
    injectEpoxyCallback(instance, itemsControllerFactoryProvider.get());
    injectAssetClickRouter(instance, onAssetClickRouterProvider.get());
  }

  public static void injectTabHelper(GridTabFragment instance, AnalyticsFactory tabHelper) {
    instance.analyticsFactory = tabHelper;
  }

  public static void injectCastHelper(GridTabFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectFacetsController(GridTabFragment instance,
      FacetsEpoxyController facetsController) {
    instance.facetsController = facetsController;
  }

  public static void injectEpoxyCallback(GridTabFragment instance,
      GridTabEpoxyController.GridTabEpoxyControllerFactory itemsControllerFactory) {
    instance.itemsControllerFactory = itemsControllerFactory;
  }

  public static void injectAssetClickRouter(GridTabFragment instance,
      AssetClickRouter onAssetClickRouter) {
    instance.onAssetClickRouter = onAssetClickRouter;
  }
}

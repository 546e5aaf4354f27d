/*
 * Dagger members injector that fills five GridTabFragment fields, each from its own provider.
 * injectMembers calls get() on every provider each time it runs and assigns the results in a fixed
 * order: analytics factory, cast helper, facets controller, items-controller factory, asset click
 * router. The static inject methods let one field be set on its own with an instance the caller
 * already holds.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid;

import javax.inject.Provider;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.uiFragments.BrowseAnalytics.AnalyticsFactory;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into GridTabFragment fields. injectEpoxyCallback fills
 * itemsControllerFactory. injectAnalyticsFactory stores an AnalyticsFactory in analyticsFactory.
 */
public final class GridTabFragmentMembersInjector implements MembersInjector<GridTabFragment> {
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<FacetsEpoxyController> facetsControllerProvider;
  private final Provider<GridTabEpoxyController.GridTabEpoxyControllerFactory> itemsControllerFactoryProvider;
  private final Provider<AssetClickRouter> onAssetClickRouterProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public GridTabFragmentMembersInjector(Provider<AnalyticsFactory> analyticsFactoryProvider, Provider<CastHelper> castHelperProvider, Provider<FacetsEpoxyController> facetsControllerProvider, Provider<GridTabEpoxyController.GridTabEpoxyControllerFactory> itemsControllerFactoryProvider, Provider<AssetClickRouter> onAssetClickRouterProvider) {
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.castHelperProvider = castHelperProvider;
    this.facetsControllerProvider = facetsControllerProvider;
    this.itemsControllerFactoryProvider = itemsControllerFactoryProvider;
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
  }

  @Override
  public void injectMembers(GridTabFragment instance) {
    // Whether each get() returns a new or a shared instance depends on how that provider is bound,
    // not on this class.
    injectAnalyticsFactory(instance, analyticsFactoryProvider.get());
    injectCastHelper(instance, castHelperProvider.get());
    injectFacetsController(instance, facetsControllerProvider.get());
    injectEpoxyCallback(instance, itemsControllerFactoryProvider.get());
    injectAssetClickRouter(instance, onAssetClickRouterProvider.get());
  }

  public static void injectAnalyticsFactory(GridTabFragment instance, AnalyticsFactory analyticsFactory) {
    instance.analyticsFactory = analyticsFactory;
  }

  public static void injectCastHelper(GridTabFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  /**
   * Each setter writes the field directly, so these fragment fields must be visible to this
   * package.
   */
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

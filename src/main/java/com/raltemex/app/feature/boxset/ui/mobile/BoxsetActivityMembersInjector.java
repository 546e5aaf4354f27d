/*
 * Injects five dependencies into a BoxsetActivity: a BoxsetController factory, a CastHelper, a
 * ScreenAnalytics factory, NavigationAnalytics and an AssetClickRouter. injectMembers reads each
 * provider once per call, in field order, and passes each value to a static setter that writes a
 * single field with no checks. Several setter names differ from the fields they fill, so follow
 * the field each one writes to trace where a value ends up.
 */
package com.raltemex.app.feature.boxset.ui.mobile;

import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BoxsetActivityMembersInjector implements MembersInjector<BoxsetActivity> {

  private final Provider<BoxsetController.BoxsetControllerFactory> controllerFactoryProvider;

  private final Provider<CastHelper> castHelperProvider;

  /**
   * The analytics factory is stored in the activity's homeAnalyticsFactory field through
   * injectAnalytics.
   */
  private final Provider<ScreenAnalytics.ScreenAnalyticsFactory> analyticsFactoryProvider;

  /**
   * Stored in the navigationAnalytics field through the setter named injectNavigator.
   */
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  /**
   * Stored in onAssetClickRouter through injectUtil.
   */
  private final Provider<AssetClickRouter> assetClickRouterProvider;

  public BoxsetActivityMembersInjector(
      Provider<BoxsetController.BoxsetControllerFactory> controllerFactoryProvider,
      Provider<CastHelper> castHelperProvider,
      Provider<ScreenAnalytics.ScreenAnalyticsFactory> analyticsFactoryProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider,
      Provider<AssetClickRouter> assetClickRouterProvider) {
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.castHelperProvider = castHelperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.assetClickRouterProvider = assetClickRouterProvider;
  }

  @Override
  public void injectMembers(BoxsetActivity instance) {
    // The five assignments do not depend on each other, so reordering them only changes which
    // provider is queried first.
    injectController(instance, controllerFactoryProvider.get());
    injectCastHelper(instance, castHelperProvider.get());
    injectAnalytics(instance, analyticsFactoryProvider.get());
    injectNavigator(instance, navigationAnalyticsProvider.get());
    injectUtil(instance, assetClickRouterProvider.get());
  }

  /**
   * Stores a BoxsetController.BoxsetControllerFactory, not a built controller.
   */
  public static void injectController(BoxsetActivity instance, BoxsetController.BoxsetControllerFactory controllerFactory) {
    instance.boxsetControllerFactory = controllerFactory;
  }

  public static void injectCastHelper(BoxsetActivity instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectAnalytics(BoxsetActivity instance, ScreenAnalytics.ScreenAnalyticsFactory analyticsFactory) {
    instance.homeAnalyticsFactory = analyticsFactory;
  }

  public static void injectNavigator(BoxsetActivity instance, NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }

  public static void injectUtil(BoxsetActivity instance, AssetClickRouter assetClickRouter) {
    instance.onAssetClickRouter = assetClickRouter;
  }
}

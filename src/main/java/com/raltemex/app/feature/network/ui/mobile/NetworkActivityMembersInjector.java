/*
 * Fills five fields of a NetworkActivity in one pass: cast helper, screen analytics factory,
 * navigation analytics, controller callbacks and asset click router. injectMembers asks each
 * provider for a value and hands it to a matching static setter that writes the field directly, so
 * those fields must be reachable from this package. Each setter can be used alone to set one field
 * without touching the others.
 */
package com.raltemex.app.feature.network.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

public final class NetworkActivityMembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<ScreenAnalyticsFactory> screenAnalyticsFactoryProvider;
  private final Provider<NavigationAnalytics> analyticsProvider;
  private final Provider<NetworkController.NetworkCallbacks> callbacksProvider;
  private final Provider<AssetClickRouter> assetClickRouterProvider;

  public NetworkActivityMembersInjector(Provider<CastHelper> castHelperProvider, Provider<ScreenAnalyticsFactory> screenAnalyticsFactoryProvider, Provider<NavigationAnalytics> analyticsProvider, Provider<NetworkController.NetworkCallbacks> callbacksProvider, Provider<AssetClickRouter> assetClickRouterProvider) {
    this.castHelperProvider = castHelperProvider;
    this.screenAnalyticsFactoryProvider = screenAnalyticsFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.callbacksProvider = callbacksProvider;
    this.assetClickRouterProvider = assetClickRouterProvider;
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    // Fields are filled in a fixed order; nothing here reads a field, so the order matters only if
    // a provider has side effects.
    injectCastHelper(instance, castHelperProvider.get());
    // Despite its name, injectAnalyticsTracker sets the screenAnalyticsFactory field, not a
    // tracker.
    injectAnalyticsTracker(instance, screenAnalyticsFactoryProvider.get());
    injectNavigationAnalytics(instance, analyticsProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
    // injectActivityHelper writes assetClickRouter, the same role its namesake plays for the
    // leanback activity's onAssetClickRouter.
    injectActivityHelper(instance, assetClickRouterProvider.get());
  }

  public static void injectCastHelper(NetworkActivity instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectAnalyticsTracker(NetworkActivity instance,
      ScreenAnalyticsFactory screenAnalyticsFactory) {
    instance.screenAnalyticsFactory = screenAnalyticsFactory;
  }

  public static void injectNavigationAnalytics(NetworkActivity instance,
      NavigationAnalytics analytics) {
    instance.navigationAnalytics = analytics;
  }

  public static void injectCallbacks(NetworkActivity instance,
      NetworkController.NetworkCallbacks callbacks) {
    instance.callbacks = callbacks;
  }

  public static void injectActivityHelper(NetworkActivity instance,
      AssetClickRouter assetClickRouter) {
    instance.assetClickRouter = assetClickRouter;
  }
}

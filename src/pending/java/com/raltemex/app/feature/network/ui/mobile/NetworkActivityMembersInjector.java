package com.raltemex.app.feature.network.ui.mobile;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

/**
 * Each method assigns one activity field directly. Those fields must stay visible to this package,
 * and each one is unset until its matching method runs.
 */
public final class NetworkActivityMembersInjector implements MembersInjector<NetworkActivity> {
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

  /**
   * Despite the injectActivityHelper name, this sets assetClickRouter.
   */
  public static void injectActivityHelper(NetworkActivity instance,
      AssetClickRouter assetClickRouter) {
    instance.assetClickRouter = assetClickRouter;
  }
}

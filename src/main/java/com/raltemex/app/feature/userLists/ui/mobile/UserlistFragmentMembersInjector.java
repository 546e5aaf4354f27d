/*
 * Fills three fields of a UserlistFragment: the Epoxy controller factory, the screen analytics
 * factory and the asset click router. injectMembers reads each provider once and hands the value
 * to a static helper that assigns one field. The helpers can also set a single field on their own.
 */
package com.raltemex.app.feature.userLists.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

/**
 * Holds providers only, so every injection receives whatever the providers currently return.
 */
public final class UserlistFragmentMembersInjector implements MembersInjector<UserlistFragment> {
  private final Provider<UserlistEpoxyController.Factory> callbacksProvider;
  private final Provider<ScreenAnalytics.ScreenAnalyticsFactory> analyticsProvider;
  private final Provider<AssetClickRouter> assetClickRouterProvider;

  public UserlistFragmentMembersInjector(Provider<UserlistEpoxyController.Factory> callbacksProvider, Provider<ScreenAnalytics.ScreenAnalyticsFactory> analyticsProvider, Provider<AssetClickRouter> assetClickRouterProvider) {
    this.callbacksProvider = callbacksProvider;
    this.analyticsProvider = analyticsProvider;
    this.assetClickRouterProvider = assetClickRouterProvider;
  }

  /**
   * Assigns fields in provider order; a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(UserlistFragment instance) {
    injectCallbacks(instance, callbacksProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectViewUtils(instance, assetClickRouterProvider.get());
  }

    /**
     * Stores the controller factory in the fragment's controllerFactory field.
     */
    public static void injectCallbacks(UserlistFragment instance, UserlistEpoxyController.Factory callbacks) {
        instance.controllerFactory = callbacks;
    }

    /**
     * Stores the analytics factory in the fragment's homeAnalyticsFactory field.
     */
    public static void injectAnalytics(UserlistFragment instance, ScreenAnalytics.ScreenAnalyticsFactory analytics) {
        instance.homeAnalyticsFactory = analytics;
    }

    /**
     * Despite the method name, this sets the onAssetClickRouter field.
     */
    public static void injectViewUtils(UserlistFragment instance, AssetClickRouter assetClickRouter) {
        instance.onAssetClickRouter = assetClickRouter;
    }
}

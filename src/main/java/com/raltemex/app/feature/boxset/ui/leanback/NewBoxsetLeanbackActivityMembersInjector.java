/*
 * Injects a ScreenAnalytics.ScreenAnalyticsFactory and an AssetClickRouter into a
 * NewBoxsetLeanbackActivity. injectMembers reads both providers and passes each value to a static
 * setter that assigns one field directly.
 */
package com.raltemex.app.feature.boxset.ui.leanback;

import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewBoxsetLeanbackActivityMembersInjector implements MembersInjector<NewBoxsetLeanbackActivity> {

  /**
   * Supplies a factory rather than a ScreenAnalytics object, and the activity keeps the factory
   * itself.
   */
  private final Provider<ScreenAnalytics.ScreenAnalyticsFactory> homeAnalyticsFactoryProvider;

  private final Provider<AssetClickRouter> onAssetClickRouterProvider;

  public NewBoxsetLeanbackActivityMembersInjector(
      Provider<ScreenAnalytics.ScreenAnalyticsFactory> homeAnalyticsFactoryProvider,
      Provider<AssetClickRouter> onAssetClickRouterProvider) {
    this.homeAnalyticsFactoryProvider = homeAnalyticsFactoryProvider;
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
  }

  @Override
  public void injectMembers(NewBoxsetLeanbackActivity instance) {
    // The analytics factory goes into homeAnalyticsFactory and the router into onAssetClickRouter.
    // The setters injectAnalytics and injectUtil can also be called alone with chosen values.
    injectAnalytics(instance, homeAnalyticsFactoryProvider.get());
    injectUtil(instance, onAssetClickRouterProvider.get());
  }

  public static void injectAnalytics(NewBoxsetLeanbackActivity instance,
      ScreenAnalytics.ScreenAnalyticsFactory homeAnalyticsFactory) {
    instance.homeAnalyticsFactory = homeAnalyticsFactory;
  }

  public static void injectUtil(NewBoxsetLeanbackActivity instance,
      AssetClickRouter onAssetClickRouter) {
    instance.onAssetClickRouter = onAssetClickRouter;
  }
}

/*
 * Sets nine injected fields on a HomeTabFragment. They cover screen analytics, casting, the epoxy
 * controller factory, asset image selection, internal deep links, home prompts, app rating
 * analytics, schedulers and tab data. injectMembers resolves each provider once, in field
 * declaration order, and passes the value to a static method that writes one field. Those methods
 * can also be used on their own. Provider and parameter names such as utilProvider and
 * modelProvider do not match the fields they fill.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view;

import javax.inject.Provider;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.apprating.AppRatingAnalytics;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.app.feature.uiFragments.mobile.home.HomePromptSelector;
import com.raltemex.app.feature.uiFragments.model.TabDataProvider;
import com.raltemex.app.util.AssetImageSelector;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class HomeTabFragmentMembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<ScreenAnalyticsFactory> analyticsProvider;
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<HomeTabEpoxyController.Factory> controllerProvider;
  private final Provider<AssetImageSelector> utilProvider;
  private final Provider<InternalDeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<HomePromptSelector> homePromptSelectorProvider;
  private final Provider<AppRatingAnalytics> appRatingProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<TabDataProvider> modelProvider;

  /**
   * Only keeps the providers, so no dependency is created until injectMembers.
   */
  public HomeTabFragmentMembersInjector(Provider<ScreenAnalyticsFactory> analyticsProvider, Provider<CastHelper> castHelperProvider, Provider<HomeTabEpoxyController.Factory> controllerProvider, Provider<AssetImageSelector> utilProvider, Provider<InternalDeepLinkHandler> deepLinkHandlerProvider, Provider<HomePromptSelector> homePromptSelectorProvider, Provider<AppRatingAnalytics> appRatingProvider, Provider<AppSchedulers> schedulersProvider, Provider<TabDataProvider> modelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.castHelperProvider = castHelperProvider;
    this.controllerProvider = controllerProvider;
    this.utilProvider = utilProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.homePromptSelectorProvider = homePromptSelectorProvider;
    this.appRatingProvider = appRatingProvider;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    // If any get() throws, the fields injected before it remain set and the later ones stay
    // unassigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectCastHelper(instance, castHelperProvider.get());
    injectController(instance, controllerProvider.get());
    injectUtil(instance, utilProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectHomePromptSelector(instance, homePromptSelectorProvider.get());
    injectAppRating(instance, appRatingProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectModel(instance, modelProvider.get());
  }


    public static void injectAnalytics(HomeTabFragment instance, ScreenAnalyticsFactory analytics) {
        // The ScreenAnalyticsFactory goes into analyticsFactory.
        instance.analyticsFactory = analytics;
    }

    public static void injectCastHelper(HomeTabFragment instance, CastHelper castHelper) {
        // The CastHelper is kept in castHelper.
        instance.castHelper = castHelper;
    }

    public static void injectController(HomeTabFragment instance, HomeTabEpoxyController.Factory controller) {
        // HomeTabEpoxyController.Factory is stored in controllerFactory, the same field name the
        // TabRowsView injector writes.
        instance.controllerFactory = controller;
    }

    public static void injectUtil(HomeTabFragment instance, AssetImageSelector util) {
        instance.viewHelper = util;
    }

    public static void injectDeepLinkHandler(HomeTabFragment instance, InternalDeepLinkHandler deepLinkHandler) {
        // The InternalDeepLinkHandler lands in internalDeepLinkHandler.
        instance.internalDeepLinkHandler = deepLinkHandler;
    }

    /**
     * HomePromptSelector is stored in homePromptSelector and AssetImageSelector in viewHelper.
     * The field names, not the parameter names, decide where each value goes.
     */
    public static void injectHomePromptSelector(HomeTabFragment instance, HomePromptSelector homePromptSelector) {
        instance.homePromptSelector = homePromptSelector;
    }

    public static void injectAppRating(HomeTabFragment instance, AppRatingAnalytics appRating) {
        // The AppRatingAnalytics is kept in ratingAnalytics, not appRating.
        instance.ratingAnalytics = appRating;
    }

    public static void injectSchedulers(HomeTabFragment instance, AppSchedulers schedulers) {
        // AppSchedulers is stored in a field named schedulers here. The activity and the bottom
        // navigation view use appSchedulers instead.
        instance.schedulers = schedulers;
    }

    /**
     * The TabDataProvider ends up in tabDataProvider, the same role it has as the third argument of
     * TabRowsLeanbackViewModel.
     */
    public static void injectModel(HomeTabFragment instance, TabDataProvider model) {
        instance.tabDataProvider = model;
    }
}

package com.raltemex.app.feature.detail.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.app.feature.share.EduBubbleController;
import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;

/**
 * Each method assigns one dependency straight to a field of the activity. Field names differ from
 * parameter names, so match them by type.
 */
public final class AssetDetailActivityMembersInjector implements MembersInjector<AssetDetailActivity> {
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<AssetDetailEpoxyController.ControllerFactory> assetDetailEpoxyControllerFactoryProvider;
  private final Provider<EduBubbleController> shareHelperProvider;
  private final Provider<NavigationAnalytics> navigatorProvider;
  private final Provider<PlaybackStarter> playbackHelperProvider;
  private final Provider<AssetTextFormatter> analyticsProvider;

  public AssetDetailActivityMembersInjector(Provider<CastHelper> castHelperProvider, Provider<AssetDetailEpoxyController.ControllerFactory> assetDetailEpoxyControllerFactoryProvider, Provider<EduBubbleController> shareHelperProvider, Provider<NavigationAnalytics> navigatorProvider, Provider<PlaybackStarter> playbackHelperProvider, Provider<AssetTextFormatter> analyticsProvider) {
    this.castHelperProvider = castHelperProvider;
    this.assetDetailEpoxyControllerFactoryProvider = assetDetailEpoxyControllerFactoryProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.playbackHelperProvider = playbackHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AssetDetailActivity instance) {
    injectCastHelper(instance, castHelperProvider.get());
    injectControllerFactory(instance, assetDetailEpoxyControllerFactoryProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPlaybackHelper(instance, playbackHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }


  public static void injectCastHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  public static void injectControllerFactory(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance,
      AssetDetailEpoxyController.ControllerFactory assetDetailEpoxyControllerFactory) {
    instance.controllerFactory = assetDetailEpoxyControllerFactory;
  }

  public static void injectShareHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, EduBubbleController shareHelper) {
    instance.eduBubbleHelper = shareHelper;
  }

  public static void injectNavigator(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, NavigationAnalytics navigator) {
    instance.navigationAnalytics = navigator;
  }

  public static void injectPlaybackHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, PlaybackStarter playbackHelper) {
    instance.playbackStarter = playbackHelper;
  }

  /**
   * Stores the AssetTextFormatter in the appSettings field.
   */
  public static void injectAnalytics(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, AssetTextFormatter analytics) {
    instance.appSettings = analytics;
  }
}

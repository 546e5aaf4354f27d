package com.raltemex.app.feature.detail.ui.mobile;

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
    instance.playbackLauncher = playbackHelper;
  }

  /**
   * Stores the AssetTextFormatter in the appSettings field.
   */
  public static void injectAnalytics(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, AssetTextFormatter analytics) {
    instance.appSettings = analytics;
  }
}

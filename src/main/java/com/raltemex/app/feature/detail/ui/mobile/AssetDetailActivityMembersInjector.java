/*
 * Fills six service fields of an AssetDetailActivity from Dagger providers. injectMembers pulls
 * one value from each provider and hands it to the matching static inject method, which writes the
 * field directly, so those fields must be reachable from this package. The static methods can also
 * be called one at a time to set a single field.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.app.feature.share.EduBubbleController;
import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;

public final class AssetDetailActivityMembersInjector implements MembersInjector<AssetDetailActivity> {
  /**
   * Each provider is queried once per injectMembers call; whether get returns a new or shared
   * instance depends on how the binding is scoped.
   */
  private final Provider<CastHelper> castHelperProvider;
  private final Provider<AssetDetailEpoxyController.ControllerFactory> assetDetailEpoxyControllerFactoryProvider;
  private final Provider<EduBubbleController> eduBubbleHelperProvider;
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;
  private final Provider<PlaybackStarter> playbackStarterProvider;
  private final Provider<AssetTextFormatter> metadataHelperProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public AssetDetailActivityMembersInjector(Provider<CastHelper> castHelperProvider, Provider<AssetDetailEpoxyController.ControllerFactory> assetDetailEpoxyControllerFactoryProvider, Provider<EduBubbleController> eduBubbleHelperProvider, Provider<NavigationAnalytics> navigationAnalyticsProvider, Provider<PlaybackStarter> playbackStarterProvider, Provider<AssetTextFormatter> metadataHelperProvider) {
    this.castHelperProvider = castHelperProvider;
    this.assetDetailEpoxyControllerFactoryProvider = assetDetailEpoxyControllerFactoryProvider;
    this.eduBubbleHelperProvider = eduBubbleHelperProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.playbackStarterProvider = playbackStarterProvider;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  /**
   * Assigns in a fixed order, cast helper first and formatter last. Each value is fetched just
   * before its assignment, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(AssetDetailActivity instance) {
    injectCastHelper(instance, castHelperProvider.get());
    injectControllerFactory(instance, assetDetailEpoxyControllerFactoryProvider.get());
    injectEduBubbleHelper(instance, eduBubbleHelperProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    injectPlaybackStarter(instance, playbackStarterProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
  }


  public static void injectCastHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }

  /**
   * Stores the factory itself; no controller is created here.
   */
  public static void injectControllerFactory(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance,
      AssetDetailEpoxyController.ControllerFactory assetDetailEpoxyControllerFactory) {
    instance.controllerFactory = assetDetailEpoxyControllerFactory;
  }

  public static void injectEduBubbleHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, EduBubbleController eduBubbleHelper) {
    instance.eduBubbleHelper = eduBubbleHelper;
  }

  public static void injectNavigationAnalytics(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }

  public static void injectPlaybackStarter(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, PlaybackStarter playbackStarter) {
    instance.playbackStarter = playbackStarter;
  }

  /**
   * Stores the AssetTextFormatter in the metadataHelper field.
   */
  public static void injectMetadataHelper(
      com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity instance, AssetTextFormatter metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }
}

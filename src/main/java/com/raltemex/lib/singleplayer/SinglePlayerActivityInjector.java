/*
 * Static helpers, one per dependency, each assigning a single field of a SinglePlayerActivity. The
 * class keeps no state and has no injectMembers, so a caller must invoke each helper it needs.
 * Several field names differ from the parameter names: governor goes to abTestsProvider,
 * dialogFactory to baseDialogBuilderFactory, playbackHelper to errorHandler, playerUtils to
 * pictureInPictureHelper, and playerConfig to playerManager.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController;
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController;
import com.raltemex.lib.singleplayer.util.PipSupport;
import com.raltemex.lib.utils.PictureInPictureMode;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

/**
 * Injects SinglePlayerActivity
 *
 */
public final class SinglePlayerActivityInjector {

  /**
   * Nothing orders these calls. A field keeps its default until its helper runs, and calling a
   * helper twice leaves the last value.
   */
  public static void injectGovernor(SinglePlayerActivity instance, AbTestsProvider governor) {
    instance.abTestsProvider = governor;
  }

  public static void injectDialogFactory(SinglePlayerActivity instance, DialogBuilder.BuilderFactory dialogFactory) {
    instance.baseDialogBuilderFactory = dialogFactory;
  }

  public static void injectEpisodesController(SinglePlayerActivity instance, EpisodesController episodesController) {
    instance.episodesController = episodesController;
  }

  public static void injectPlaybackHelper(SinglePlayerActivity instance, PlayerErrorResolver playbackHelper) {
    instance.errorHandler = playbackHelper;
  }

  public static void injectPlayerUtils(SinglePlayerActivity instance, PipSupport playerUtils) {
    instance.pictureInPictureHelper = playerUtils;
  }

  /**
   * pipMode holds the PictureInPictureMode, while pictureInPictureHelper, set by
   * injectPlayerUtils, holds the PipSupport.
   */
  public static void injectPictureInPictureMode(SinglePlayerActivity instance, PictureInPictureMode pictureInPictureMode) {
    instance.pipMode = pictureInPictureMode;
  }

  public static void injectPlayerConfig(SinglePlayerActivity instance, PlaybackService playerConfig) {
    instance.playerManager = playerConfig;
  }

  public static void injectRecommendationsController(SinglePlayerActivity instance, RecommendationsController recommendationsController) {
    instance.recommendationsController = recommendationsController;
  }

  public static void injectSchedulers(SinglePlayerActivity instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The detector is stored as userLeanbackDetector, and the next helper stores sessionStore as
   * userSessionStore.
   */
  public static void injectLeanbackDetector(SinglePlayerActivity instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }

  public static void injectSessionStore(SinglePlayerActivity instance, UserSessionStore sessionStore) {
    instance.userSessionStore = sessionStore;
  }

  /**
   * The value is a SinglePlayerTag, stored in the field named singlePlayerTag.
   */
  public static void injectSinglePlayerTag(SinglePlayerActivity instance, SinglePlayerTag singlePlayerTag) {
    instance.singlePlayerTag = singlePlayerTag;
  }
}

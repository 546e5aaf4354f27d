package com.raltemex.app.feature.apprating;

import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.feedback.FeedbackEmailBuilder;

import dagger.MembersInjector;

/**
 * Field setters for AppRatingView. Each one writes a package-visible field directly with no null
 * check.
 */
public final class AppRatingMembersInjector implements MembersInjector<AppRatingView> {

  public static void injectRouter(AppRatingView instance, AppRateIntentHelper appRateHelper) {
    instance.appRateHelper = appRateHelper;
  }

  /**
   * Stores the factory only. Dialogs are built later by the view.
   */
  public static void injectDialogBuilder(AppRatingView instance,
      DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  public static void injectFeedbackHelper(AppRatingView instance,
      FeedbackEmailBuilder feedbackIntentFactory) {
    instance.feedbackIntentFactory = feedbackIntentFactory;
  }

  public static void injectPrefs(AppRatingView instance, AppRatingAnalytics ratingAnalytics) {
    instance.ratingAnalytics = ratingAnalytics;
  }

  public static void injectTracker(AppRatingView instance, UserRatedModel userRatedModel) {
    instance.userRatedModel = userRatedModel;
  }
}

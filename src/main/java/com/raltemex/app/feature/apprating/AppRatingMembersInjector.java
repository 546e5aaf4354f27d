/*
 * Fills the five dependency fields of an AppRatingView from stored providers: a rate intent
 * helper, a dialog builder factory, a feedback email builder, rating analytics and the user-rated
 * model. The constructor and create only keep the providers. injectMembers resolves each one once,
 * in a fixed order, and passes the value to a static setter that assigns one field on the view.
 * The setters are public and static, so a single field can be set without the others. Each
 * injectMembers call asks the providers again, and nothing is cached here.
 */
package com.raltemex.app.feature.apprating;

import com.raltemex.lib.dialog.DialogBuilder;
import com.raltemex.lib.feedback.FeedbackEmailBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppRatingMembersInjector implements MembersInjector<AppRatingView> {
  private final Provider<AppRateIntentHelper> appRateHelperProvider;

  private final Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider;

  private final Provider<FeedbackEmailBuilder> feedbackIntentFactoryProvider;

  private final Provider<AppRatingAnalytics> ratingAnalyticsProvider;

  private final Provider<UserRatedModel> userRatedModelProvider;

  /**
   * Keeps the five providers unresolved until injectMembers runs.
   */
  public AppRatingMembersInjector(Provider<AppRateIntentHelper> appRateHelperProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<FeedbackEmailBuilder> feedbackIntentFactoryProvider, Provider<AppRatingAnalytics> ratingAnalyticsProvider, Provider<UserRatedModel> userRatedModelProvider) {
    this.appRateHelperProvider = appRateHelperProvider;
    this.baseDialogBuilderFactoryProvider = baseDialogBuilderFactoryProvider;
    this.feedbackIntentFactoryProvider = feedbackIntentFactoryProvider;
    this.ratingAnalyticsProvider = ratingAnalyticsProvider;
    this.userRatedModelProvider = userRatedModelProvider;
  }

  public static MembersInjector<AppRatingView> create(Provider<AppRateIntentHelper> appRateHelperProvider, Provider<DialogBuilder.BuilderFactory> baseDialogBuilderFactoryProvider, Provider<FeedbackEmailBuilder> feedbackIntentFactoryProvider, Provider<AppRatingAnalytics> ratingAnalyticsProvider, Provider<UserRatedModel> userRatedModelProvider) {
    return new AppRatingMembersInjector(appRateHelperProvider, baseDialogBuilderFactoryProvider, feedbackIntentFactoryProvider, ratingAnalyticsProvider, userRatedModelProvider);
  }

  @Override
  public void injectMembers(AppRatingView instance) {
    // Fields are set in this order; if a provider throws, the fields after it keep their previous
    // values.
    injectRouter(instance, appRateHelperProvider.get());
    injectDialogBuilder(instance, baseDialogBuilderFactoryProvider.get());
    injectFeedbackHelper(instance, feedbackIntentFactoryProvider.get());
    injectPrefs(instance, ratingAnalyticsProvider.get());
    injectTracker(instance, userRatedModelProvider.get());
  }

  public static void injectRouter(AppRatingView instance, AppRateIntentHelper appRateHelper) {
    instance.appRateHelper = appRateHelper;
  }

  public static void injectDialogBuilder(AppRatingView instance,
      DialogBuilder.BuilderFactory baseDialogBuilderFactory) {
    instance.baseDialogBuilderFactory = baseDialogBuilderFactory;
  }

  public static void injectFeedbackHelper(AppRatingView instance,
      FeedbackEmailBuilder feedbackIntentFactory) {
    instance.feedbackIntentFactory = feedbackIntentFactory;
  }

  /**
   * Assigns the ratingAnalytics field and nothing else.
   */
  public static void injectPrefs(AppRatingView instance, AppRatingAnalytics ratingAnalytics) {
    instance.ratingAnalytics = ratingAnalytics;
  }

  /**
   * Assigns the userRatedModel field and nothing else.
   */
  public static void injectTracker(AppRatingView instance, UserRatedModel userRatedModel) {
    instance.userRatedModel = userRatedModel;
  }
}

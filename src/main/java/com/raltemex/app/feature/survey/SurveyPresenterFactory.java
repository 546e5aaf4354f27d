/*
 * Supplies SurveyConditionModel instances to Dagger from five providers. get asks each provider
 * for one value, in the constructor's argument order, and passes them to newInstance, which calls
 * the SurveyConditionModel constructor. create and the public constructor only store the
 * providers, so nothing is resolved until get runs. newInstance can also be called directly when
 * all five dependencies are already at hand.
 */
package com.raltemex.app.feature.survey;

import android.content.Context;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyPresenterFactory implements Factory<SurveyConditionModel> {

  /**
   * Provider fields are public and final and are set once by the constructor.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AbTestsProvider> governorProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public final Provider<PlaybackWatchedCounter> appRatingProvider;

  public final Provider<UiConfigService> dataStoreProvider;

  public SurveyPresenterFactory(
      Provider<Context> contextProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<PlaybackWatchedCounter> appRatingProvider,
      Provider<UiConfigService> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.governorProvider = governorProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.appRatingProvider = appRatingProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static SurveyPresenterFactory create(
      Provider<Context> contextProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<UserSessionStore> userSessionStoreProvider,
      Provider<PlaybackWatchedCounter> appRatingProvider,
      Provider<UiConfigService> dataStoreProvider) {
    return new SurveyPresenterFactory(
        contextProvider,
        governorProvider,
        userSessionStoreProvider,
        appRatingProvider,
        dataStoreProvider);
  }

  /**
   * Argument order must match the SurveyConditionModel constructor: context, A/B test provider,
   * user session store, playback counter, then config service.
   */
  public static SurveyConditionModel newInstance(
      Context context,
      AbTestsProvider governor,
      UserSessionStore userSessionStore,
      PlaybackWatchedCounter appRating,
      UiConfigService dataStore) {
    return new SurveyConditionModel(
        context,
        governor,
        userSessionStore,
        appRating,
        dataStore);
  }

  @Override
  public SurveyConditionModel get() {
    // Keeps no cached instance: each call queries all five providers and builds a new
    // SurveyConditionModel.
    return newInstance(
        contextProvider.get(),
        governorProvider.get(),
        userSessionStoreProvider.get(),
        appRatingProvider.get(),
        dataStoreProvider.get());
  }
}

package com.raltemex.app.feature.tvrecommendations;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TvRecommendationsWorker_MembersInjector implements MembersInjector<TvRecommendationsWorker> {
  private final Provider<TvRecommendationsPublisher> helperProvider;

  public TvRecommendationsWorker_MembersInjector(Provider<TvRecommendationsPublisher> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<TvRecommendationsWorker> create(Provider<TvRecommendationsPublisher> helperProvider) {
    return new TvRecommendationsWorker_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(TvRecommendationsWorker instance) {
    injectHelper(instance, helperProvider.get());
  }

  /**
   * The publisher is stored in the worker's tvRecommendations field.
   */
  public static void injectHelper(TvRecommendationsWorker instance, TvRecommendationsPublisher helper) {
    instance.tvRecommendations = helper;
  }
}

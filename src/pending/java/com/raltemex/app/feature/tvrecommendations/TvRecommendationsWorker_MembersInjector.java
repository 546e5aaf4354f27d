package com.raltemex.app.feature.tvrecommendations;

import dagger.MembersInjector;

public final class TvRecommendationsWorker_MembersInjector implements MembersInjector<TvRecommendationsWorker> {
  /**
   * The publisher is stored in the worker's tvRecommendations field.
   */
  public static void injectHelper(TvRecommendationsWorker instance, TvRecommendationsPublisher helper) {
    instance.tvRecommendations = helper;
  }
}

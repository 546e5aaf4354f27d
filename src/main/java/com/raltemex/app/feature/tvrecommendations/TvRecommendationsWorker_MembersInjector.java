/*
 * Fills the tvRecommendations field of a TvRecommendationsWorker after the worker exists.
 * injectMembers takes one TvRecommendationsPublisher from the provider and passes it to the static
 * setter, which can also be used on its own.
 */
package com.raltemex.app.feature.tvrecommendations;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TvRecommendationsWorker_MembersInjector implements MembersInjector<TvRecommendationsWorker> {
  private final Provider<TvRecommendationsPublisher> tvRecommendationsProvider;

  public TvRecommendationsWorker_MembersInjector(Provider<TvRecommendationsPublisher> tvRecommendationsProvider) {
    this.tvRecommendationsProvider = tvRecommendationsProvider;
  }

  public static MembersInjector<TvRecommendationsWorker> create(Provider<TvRecommendationsPublisher> tvRecommendationsProvider) {
    return new TvRecommendationsWorker_MembersInjector(tvRecommendationsProvider);
  }

  @Override
  public void injectMembers(TvRecommendationsWorker instance) {
    // The provider is queried on every injectMembers call, so injecting two workers asks for the
    // publisher twice.
    injectTvRecommendations(instance, tvRecommendationsProvider.get());
  }

  public static void injectTvRecommendations(TvRecommendationsWorker instance, TvRecommendationsPublisher tvRecommendations) {
    instance.tvRecommendations = tvRecommendations;
  }
}

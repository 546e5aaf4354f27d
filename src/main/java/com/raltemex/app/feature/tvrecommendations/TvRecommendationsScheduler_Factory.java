/*
 * Supplies TvRecommendationsScheduler objects. get pulls a WorkManager from the stored provider
 * and passes it to newInstance, which runs the constructor; create is a static shortcut for
 * building the factory itself.
 */
package com.raltemex.app.feature.tvrecommendations;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvRecommendationsScheduler_Factory
    implements Factory<TvRecommendationsScheduler> {
  public final Provider<WorkManager> workManagerProvider;

  public TvRecommendationsScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public TvRecommendationsScheduler get() {
    // Every call yields a new scheduler, built around whatever WorkManager the provider returns at
    // that moment.
    return newInstance(workManagerProvider.get());
  }

  public static TvRecommendationsScheduler_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new TvRecommendationsScheduler_Factory(workManagerProvider);
  }

  public static TvRecommendationsScheduler newInstance(WorkManager workManager) {
    return new TvRecommendationsScheduler(workManager);
  }
}

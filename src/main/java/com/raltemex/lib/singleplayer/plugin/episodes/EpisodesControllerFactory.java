/*
 * Produces EpisodesPlugin instances for Dagger. It draws a RepositoryApi, schedulers, an
 * AnalyticsTracker2, a NavEventFactory, an EventLogger and a UserLeanbackDetector from six stored
 * providers. get() resolves all six and forwards them to the static newEpisodesController, which
 * calls the plugin constructor in the same order. create() offers the constructor as a static
 * method. Apart from the providers, no state is held between calls.
 */
package com.raltemex.lib.singleplayer.plugin.episodes;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesControllerFactory implements Factory<EpisodesPlugin> {
  public final Provider<RepositoryApi> repositoryApiProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  /**
   * AnalyticsTracker2 and EventLogger both reach the plugin. They are separate constructor
   * parameters with distinct types, so neither replaces the other.
   */
  public final Provider<AnalyticsTracker2> analyticsSessionProvider;

  public final Provider<NavEventFactory> eventFactoryProvider;

  public final Provider<EventLogger> analyticsProvider;

  public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  /**
   * The constructor only assigns the providers. Nothing is resolved until get() is called.
   */
  public EpisodesControllerFactory(
      Provider<RepositoryApi> repositoryApiProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AnalyticsTracker2> analyticsSessionProvider,
      Provider<NavEventFactory> eventFactoryProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.repositoryApiProvider = repositoryApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsSessionProvider = analyticsSessionProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public EpisodesPlugin get() {
    // Resolves the providers in declaration order, from repositoryApiProvider to
    // leanbackDetectorProvider. Each call creates a new EpisodesPlugin around the values returned.
    return newEpisodesController(
        repositoryApiProvider.get(),
        schedulersProvider.get(),
        analyticsSessionProvider.get(),
        eventFactoryProvider.get(),
        analyticsProvider.get(),
        leanbackDetectorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static EpisodesControllerFactory create(
      Provider<RepositoryApi> repositoryApiProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AnalyticsTracker2> analyticsSessionProvider,
      Provider<NavEventFactory> eventFactoryProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    return new EpisodesControllerFactory(
        repositoryApiProvider,
        schedulersProvider,
        analyticsSessionProvider,
        eventFactoryProvider,
        analyticsProvider,
        leanbackDetectorProvider);
  }

  /**
   * Proxies {@link EpisodesPlugin#EpisodesPlugin(RepositoryApi, AppSchedulers, AnalyticsTracker2,
   * NavEventFactory, EventLogger, UserLeanbackDetector)}.
   */
  public static EpisodesPlugin newEpisodesController(
      RepositoryApi repositoryApi,
      AppSchedulers schedulers,
      AnalyticsTracker2 analyticsSession,
      NavEventFactory eventFactory,
      EventLogger analytics,
      UserLeanbackDetector leanbackDetector) {
    // The six values are handed on unchanged. The parameter order here must match the order used
    // in get().
    return new EpisodesPlugin(
        repositoryApi, schedulers, analyticsSession, eventFactory, analytics, leanbackDetector);
  }
}

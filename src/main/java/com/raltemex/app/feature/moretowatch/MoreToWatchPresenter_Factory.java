/*
 * Builds MoreToWatchAnalytics objects for Dagger from an event logger, a navigation-event factory
 * and a player-intent factory. get() draws one value from each stored provider and passes them, in
 * this fixed order, to newInstance, which calls the constructor, so each get() builds a new
 * object; create() only wraps the three providers.
 */
package com.raltemex.app.feature.moretowatch;

import com.raltemex.app.feature.player.lib.PlayerIntentFactory;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreToWatchPresenter_Factory implements Factory<MoreToWatchAnalytics> {
  public final Provider<EventLogger> analyticsProvider;

  public final Provider<NavEventFactory> analyticsFactoryProvider;

  public final Provider<PlayerIntentFactory> playerControllerProvider;

  public MoreToWatchPresenter_Factory(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<PlayerIntentFactory> playerControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.playerControllerProvider = playerControllerProvider;
  }

  @Override
  public MoreToWatchAnalytics get() {
    return newInstance(analyticsProvider.get(), analyticsFactoryProvider.get(), playerControllerProvider.get());
  }

  public static MoreToWatchPresenter_Factory create(Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> analyticsFactoryProvider,
      Provider<PlayerIntentFactory> playerControllerProvider) {
    return new MoreToWatchPresenter_Factory(analyticsProvider, analyticsFactoryProvider, playerControllerProvider);
  }

  /**
   * Lets callers build the object from ready values without providers; the three parameter types
   * all differ, so swapped arguments fail to compile.
   */
  public static MoreToWatchAnalytics newInstance(EventLogger analytics,
      NavEventFactory analyticsFactory, PlayerIntentFactory playerController) {
    return new MoreToWatchAnalytics(analytics, analyticsFactory, playerController);
  }
}

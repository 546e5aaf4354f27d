/*
 * Supplies a CastLauncher built from a Cast SessionManager, a CastMediaQueueBuilder, an
 * AnalyticsReporter and a UserSessionStore. The constructor and create only keep the four
 * providers. get() resolves each one in that order and hands the values to newInstance, so every
 * get() returns a fresh CastLauncher; newInstance can also be called directly when the values are
 * already at hand.
 */
package com.raltemex.app.feature.cast.lib;

import com.google.android.gms.cast.framework.SessionManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.singleplayer.AnalyticsReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastControllerFactory implements Factory<CastLauncher> {
  public final Provider<SessionManager> castContext;
  public final Provider<CastMediaQueueBuilder> queueBuilder;
  public final Provider<AnalyticsReporter> player;
  public final Provider<UserSessionStore> sessionStore;

  public CastControllerFactory(Provider<SessionManager> castContext,
      Provider<CastMediaQueueBuilder> queueBuilder,
      Provider<AnalyticsReporter> player,
      Provider<UserSessionStore> sessionStore) {
    this.castContext = castContext;
    this.queueBuilder = queueBuilder;
    this.player = player;
    this.sessionStore = sessionStore;
  }

  @Override
  public CastLauncher get() {
    // Providers are resolved here and not at construction, so a provider that returns a new object
    // each time gives each CastLauncher its own dependencies.
    return newInstance(castContext.get(), queueBuilder.get(), player.get(), sessionStore.get());
  }

  public static CastControllerFactory create(Provider<SessionManager> castContext,
      Provider<CastMediaQueueBuilder> queueBuilder,
      Provider<AnalyticsReporter> player,
      Provider<UserSessionStore> sessionStore) {
    return new CastControllerFactory(castContext, queueBuilder, player, sessionStore);
  }

  public static CastLauncher newInstance(SessionManager castContext, CastMediaQueueBuilder queueBuilder,
      AnalyticsReporter player, UserSessionStore sessionStore) {
    return new CastLauncher(castContext, queueBuilder, player, sessionStore);
  }
}

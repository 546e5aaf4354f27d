/*
 * Builds a new PlaybackWatchedCounter from a Context provider each time get is called, either
 * through the provider or, with newInstance, from a Context already at hand.
 */
package com.raltemex.app.feature.apprating;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingStateFactory implements Factory<PlaybackWatchedCounter> {
  public final Provider<Context> contextProvider;

  public AppRatingStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call and keeps no instance.
   */
  @Override
  public PlaybackWatchedCounter get() {
    return newInstance(contextProvider.get());
  }

  public static AppRatingStateFactory create(Provider<Context> contextProvider) {
    return new AppRatingStateFactory(contextProvider);
  }

  public static PlaybackWatchedCounter newInstance(Context context) {
    return new PlaybackWatchedCounter(context);
  }
}

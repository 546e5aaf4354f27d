/*
 * Builds a new UserRatedModel from a Context provider on each get call, or directly from a Context
 * with newInstance.
 */
package com.raltemex.app.feature.apprating;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingTrackerFactory implements Factory<UserRatedModel> {
  public final Provider<Context> contextProvider;

  public AppRatingTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No caching: each call resolves the Context again and constructs a new UserRatedModel.
   */
  @Override
  public UserRatedModel get() {
    return newInstance(contextProvider.get());
  }

  public static AppRatingTrackerFactory create(Provider<Context> contextProvider) {
    return new AppRatingTrackerFactory(contextProvider);
  }

  public static UserRatedModel newInstance(Context context) {
    return new UserRatedModel(context);
  }
}

/*
 * Supplies a new TrackInfoBuilder on each get(), built from the Context the provider returns.
 * Because the builder reads its off label in its constructor, that label comes from this Context's
 * resources.
 */
package com.raltemex.app.feature.cast.lib;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackInfoBuilderFactory implements Factory<TrackInfoBuilder> {
  public final Provider<Context> contextProvider;

  public TrackInfoBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackInfoBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static TrackInfoBuilderFactory create(Provider<Context> contextProvider) {
    return new TrackInfoBuilderFactory(contextProvider);
  }

  public static TrackInfoBuilder newInstance(Context context) {
    return new TrackInfoBuilder(context);
  }
}

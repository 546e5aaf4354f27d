/*
 * Supplies a new TrackListBuilder on each get(), using the TrackInfoBuilder the provider returns
 * at that moment.
 */
package com.raltemex.app.feature.cast.lib;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackListBuilderFactory implements Factory<TrackListBuilder> {
  public final Provider<TrackInfoBuilder> infoProvider;

  public TrackListBuilderFactory(Provider<TrackInfoBuilder> infoProvider) {
    this.infoProvider = infoProvider;
  }

  @Override
  public TrackListBuilder get() {
    return newInstance(infoProvider.get());
  }

  public static TrackListBuilderFactory create(Provider<TrackInfoBuilder> infoProvider) {
    return new TrackListBuilderFactory(infoProvider);
  }

  /**
   * The Object parameter is cast back to TrackInfoBuilder, so a value of the wrong type throws
   * ClassCastException at runtime.
   */
  public static TrackListBuilder newInstance(Object infoBuilder) {
    return new TrackListBuilder((TrackInfoBuilder) infoBuilder);
  }
}

/*
 * Supplies PlaybackEntityFactory to Dagger. create stores a UserLeanbackDetector provider, get
 * resolves it on each call, and newInstance passes the detector to the constructor.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Injectable for PlaybackEntityFactory */
public final class PlaybackEntityFactory_Factory implements Factory<PlaybackEntityFactory> {

  public final Provider<UserLeanbackDetector> detectorProvider;

  public PlaybackEntityFactory_Factory(Provider<UserLeanbackDetector> detectorProvider) {
    this.detectorProvider = detectorProvider;
  }

  /**
   * Returns a new PlaybackEntityFactory on every call; whether the detector is shared depends on
   * its provider.
   */
  @Override
  public PlaybackEntityFactory get() {
    return newInstance(detectorProvider.get());
  }

  public static PlaybackEntityFactory_Factory create(Provider<UserLeanbackDetector> detectorProvider) {
    return new PlaybackEntityFactory_Factory(detectorProvider);
  }

  public static PlaybackEntityFactory newInstance(UserLeanbackDetector detector) {
    return new PlaybackEntityFactory(detector);
  }
}

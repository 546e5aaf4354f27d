/*
 * Fills the castDetector field of a CastMiniControllerFragment from a Provider. injectMembers asks
 * the provider for a value on each call and hands it to the static setter. That setter can also be
 * called directly with a ready instance.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import com.raltemex.app.feature.cast.lib.CastDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CastMiniControllerFragment_MembersInjector implements MembersInjector<CastMiniControllerFragment> {
  private final Provider<CastDetector> castDetectorProvider;

  public CastMiniControllerFragment_MembersInjector(Provider<CastDetector> castDetectorProvider) {
    this.castDetectorProvider = castDetectorProvider;
  }

  @Override
  public void injectMembers(CastMiniControllerFragment instance) {
    injectCastDetector(instance, castDetectorProvider.get());
  }

  public static void injectCastDetector(CastMiniControllerFragment instance,
      CastDetector castDetector) {
    instance.castDetector = castDetector;
  }
}

package com.raltemex.app.feature.cast.ui.mobile;

import com.raltemex.app.feature.cast.lib.CastDetector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CastMiniControllerFragment_MembersInjector implements MembersInjector<CastMiniControllerFragment> {
  private final Provider<CastDetector> castMiniControllerDelegateProvider;

  public CastMiniControllerFragment_MembersInjector(Provider<CastDetector> castMiniControllerDelegateProvider) {
    this.castMiniControllerDelegateProvider = castMiniControllerDelegateProvider;
  }

  @Override
  public void injectMembers(CastMiniControllerFragment instance) {
    // A new instance is taken from the provider on every injection.
    injectCastMiniControllerDelegate(instance, castMiniControllerDelegateProvider.get());
  }

  public static void injectCastMiniControllerDelegate(CastMiniControllerFragment instance,
      CastDetector castMiniControllerDelegate) {
    // Assigns the field directly, so castDetector must stay non-private for this injector to
    // compile.
    instance.castDetector = castMiniControllerDelegate;
  }
}

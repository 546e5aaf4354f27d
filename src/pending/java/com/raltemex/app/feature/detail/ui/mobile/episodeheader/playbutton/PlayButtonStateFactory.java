package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton;

import com.google.android.gms.cast.framework.q;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This builds a CastConnectionObserver from the q provider. Each get() resolves the provider and
 * returns a new instance.
 */
public final class PlayButtonStateFactory implements Factory<CastConnectionObserver> {
  public final Provider<q> castContextProvider;

  public PlayButtonStateFactory(Provider<q> castContextProvider) {
    this.castContextProvider = castContextProvider;
  }

  @Override
  public CastConnectionObserver get() {
    return newInstance(castContextProvider.get());}

  public static PlayButtonStateFactory create(Provider<q> castContextProvider) {
    return new PlayButtonStateFactory(castContextProvider);
  }

  /**
   * The constructor is called directly, so this works without a provider.
   */
  public static CastConnectionObserver newInstance(q castContext) {
    return new CastConnectionObserver(castContext);
  }
}

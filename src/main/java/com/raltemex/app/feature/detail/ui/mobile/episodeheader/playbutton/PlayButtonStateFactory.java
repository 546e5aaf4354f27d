/*
 * Turns a SessionManager provider into CastConnectionObserver instances, which matches the
 * CastConnectionObserver provider that PlayButtonPresenterFactory takes.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton;

import com.google.android.gms.cast.framework.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This builds a CastConnectionObserver from the SessionManager provider. Each get() resolves the provider and
 * returns a new instance.
 */
public final class PlayButtonStateFactory implements Factory<CastConnectionObserver> {
  /**
   * Despite its name, castContextProvider holds a SessionManager provider, not a cast context.
   */
  public final Provider<SessionManager> castContextProvider;

  public PlayButtonStateFactory(Provider<SessionManager> castContextProvider) {
    this.castContextProvider = castContextProvider;
  }

  @Override
  public CastConnectionObserver get() {
    return newInstance(castContextProvider.get());}

  public static PlayButtonStateFactory create(Provider<SessionManager> castContextProvider) {
    return new PlayButtonStateFactory(castContextProvider);
  }

  public static CastConnectionObserver newInstance(SessionManager castContext) {
    return new CastConnectionObserver(castContext);
  }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.welcome.leanback.WelcomeLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link WelcomeLeanbackActivity}.
 */
public interface WelcomeLeanbackInjector extends AndroidInjector<WelcomeLeanbackActivity> {

  /**
   * A factory class to create instances of [WelcomeLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<WelcomeLeanbackActivity> {
  }
}

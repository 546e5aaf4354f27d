package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.fixture.leanback.FixtureDetailLeanbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link FixtureDetailLeanbackActivity}.
 */
public interface FixtureDetailLeanbackInjector extends AndroidInjector<FixtureDetailLeanbackActivity> {

  /**
   * A factory class to create instances of [FixtureDetailLeanbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<FixtureDetailLeanbackActivity> {
  }
}

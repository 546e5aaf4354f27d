package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link FixtureDetailActivity}.
 */
public interface FixtureDetailInjector extends AndroidInjector<FixtureDetailActivity> {

  /**
   * A factory class to create instances of [FixtureDetailInjector].
   */
  interface Builder extends AndroidInjector.Factory<FixtureDetailActivity> {
  }
}

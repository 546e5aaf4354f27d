/*
 * Declares the Dagger-android injector for SportsActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.SportsActivity;

import dagger.android.AndroidInjector;

public interface SportsActivitySubcomponent extends AndroidInjector<SportsActivity> {

    interface Builder extends AndroidInjector.Factory<SportsActivity> {
    }
}

/*
 * Declares the Dagger-android injector for HomeActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.leanback.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}

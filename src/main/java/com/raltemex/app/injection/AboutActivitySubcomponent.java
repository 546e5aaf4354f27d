/*
 * Declares the Dagger-android injector for AboutActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.about.ui.mobile.AboutActivity;

import dagger.android.AndroidInjector;

public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

    interface Builder extends AndroidInjector.Factory<AboutActivity> {
    }

}

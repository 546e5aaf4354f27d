/*
 * Declares the Dagger-android injector for BoxsetActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivity;

import dagger.android.AndroidInjector;

public interface BoxsetActivitySubcomponent extends AndroidInjector<BoxsetActivity> {

    interface Builder extends AndroidInjector.Factory<BoxsetActivity> {
    }
}

/*
 * Declares the Dagger-android injector for VideoCastActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity;

import dagger.android.AndroidInjector;

public interface VideoCastActivitySubcomponent extends AndroidInjector<VideoCastActivity> {

    interface Builder extends AndroidInjector.Factory<VideoCastActivity> {
    }
}

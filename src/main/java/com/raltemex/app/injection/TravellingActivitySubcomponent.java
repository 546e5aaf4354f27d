/*
 * Declares the Dagger-android injector for TravellingActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.auth.ui.leanback.TravellingActivity;

import dagger.android.AndroidInjector;

public interface TravellingActivitySubcomponent extends AndroidInjector<TravellingActivity> {

    interface Builder extends AndroidInjector.Factory<TravellingActivity> {
    }
}

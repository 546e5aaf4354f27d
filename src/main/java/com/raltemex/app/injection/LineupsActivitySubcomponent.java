/*
 * Declares the Dagger-android injector for LineupsActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.lineup.LineupsActivity;

import dagger.android.AndroidInjector;

public interface LineupsActivitySubcomponent extends AndroidInjector<LineupsActivity> {

    interface Builder extends AndroidInjector.Factory<LineupsActivity> {
    }
}

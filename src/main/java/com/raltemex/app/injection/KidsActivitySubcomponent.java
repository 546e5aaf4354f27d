/*
 * Declares the Dagger-android injector for KidsActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.KidsActivity;

import dagger.android.AndroidInjector;

public interface KidsActivitySubcomponent extends AndroidInjector<KidsActivity> {

    interface Builder extends AndroidInjector.Factory<KidsActivity> {
    }
}

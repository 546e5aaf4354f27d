/*
 * Declares the Dagger-android injector for NetworkActivity, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.network.ui.mobile.NetworkActivity;

import dagger.android.AndroidInjector;

public interface NetworkActivitySubcomponent extends AndroidInjector<NetworkActivity> {

    interface Builder extends AndroidInjector.Factory<NetworkActivity> {
    }
}

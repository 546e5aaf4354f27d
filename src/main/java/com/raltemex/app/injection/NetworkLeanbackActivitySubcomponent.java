/*
 * Declares the Dagger-android injector for NetworkLeanbackActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.network.ui.leanback.NetworkLeanbackActivity;

import dagger.android.AndroidInjector;

public interface NetworkLeanbackActivitySubcomponent extends AndroidInjector<NetworkLeanbackActivity> {

    interface Builder extends AndroidInjector.Factory<NetworkLeanbackActivity> {
    }
}

/*
 * Declares the Dagger-android injector for PipSinglePlayerActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.lib.singleplayer.PipSinglePlayerActivity;

import dagger.android.AndroidInjector;

public interface PipSinglePlayerActivitySubcomponent extends AndroidInjector<PipSinglePlayerActivity> {

    interface Builder extends AndroidInjector.Factory<PipSinglePlayerActivity> {
    }
}

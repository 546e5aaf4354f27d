/*
 * Declares the Dagger-android injector for SinglePlayerActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.lib.singleplayer.SinglePlayerActivity;

import dagger.android.AndroidInjector;

public interface SinglePlayerActivitySubcomponent extends AndroidInjector<SinglePlayerActivity> {

    interface Builder extends AndroidInjector.Factory<SinglePlayerActivity> {
    }
}

/*
 * Declares the Dagger-android injector for PlayerPinEntryActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.ui.widget.parental.PlayerPinEntryActivity;

import dagger.android.AndroidInjector;

public interface PlayerPinEntryActivitySubcomponent extends AndroidInjector<PlayerPinEntryActivity> {

    interface Builder extends AndroidInjector.Factory<PlayerPinEntryActivity> {
    }
}

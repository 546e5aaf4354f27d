/*
 * Declares the Dagger-android injector for the mobile SettingsFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsFragment;

import dagger.android.AndroidInjector;

public interface MobilePreferencesScreenSubcomponent extends AndroidInjector<SettingsFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsFragment> {
    }
}

/*
 * Declares the Dagger-android injector for SettingsLeanbackPreferencesFragment, with an empty
 * nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.leanback.preferences.SettingsLeanbackPreferencesFragment;

import dagger.android.AndroidInjector;

public interface LeanbackPreferencesScreenSubcomponent extends AndroidInjector<SettingsLeanbackPreferencesFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsLeanbackPreferencesFragment> {
    }
}

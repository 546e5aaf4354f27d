/*
 * Declares the Dagger-android injector for AdvancedPreferencesFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.mobile.preferences.AdvancedPreferencesFragment;

import dagger.android.AndroidInjector;

public interface MobilePreferencesFragmentSubcomponent extends AndroidInjector<AdvancedPreferencesFragment> {

    interface Builder extends AndroidInjector.Factory<AdvancedPreferencesFragment> {
    }
}

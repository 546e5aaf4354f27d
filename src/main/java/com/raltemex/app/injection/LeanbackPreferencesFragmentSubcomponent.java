/*
 * Declares the Dagger-android injector for AdvancedPreferencesLeanbackFragment, with an empty
 * nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.settings.ui.leanback.preferences.AdvancedPreferencesLeanbackFragment;

import dagger.android.AndroidInjector;

public interface LeanbackPreferencesFragmentSubcomponent extends AndroidInjector<AdvancedPreferencesLeanbackFragment> {

    interface Builder extends AndroidInjector.Factory<AdvancedPreferencesLeanbackFragment> {
    }
}

/*
 * Declares the Dagger-android injector for AboutPreferenceFragment, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.about.ui.leanback.AboutPreferenceFragment;

import dagger.android.AndroidInjector;

public interface AboutLeanbackFragmentSubcomponent extends AndroidInjector<AboutPreferenceFragment> {

    interface Builder extends AndroidInjector.Factory<AboutPreferenceFragment> {
    }
}

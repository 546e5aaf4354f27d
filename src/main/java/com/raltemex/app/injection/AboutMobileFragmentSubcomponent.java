/*
 * Declares the Dagger-android injector for AboutFragment, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.about.ui.mobile.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutMobileFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    interface Builder extends AndroidInjector.Factory<AboutFragment> {
    }
}

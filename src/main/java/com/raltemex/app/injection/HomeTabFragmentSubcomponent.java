/*
 * Declares the Dagger-android injector for HomeTabFragment, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment;

import dagger.android.AndroidInjector;

public interface HomeTabFragmentSubcomponent extends AndroidInjector<HomeTabFragment> {

    interface Builder extends AndroidInjector.Factory<HomeTabFragment> {
    }
}

/*
 * Declares the Dagger-android injector for SportsTabFragment, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.horizontal.view.SportsTabFragment;

import dagger.android.AndroidInjector;

public interface SportsTabFragmentSubcomponent extends AndroidInjector<SportsTabFragment> {

    interface Builder extends AndroidInjector.Factory<SportsTabFragment> {
    }
}

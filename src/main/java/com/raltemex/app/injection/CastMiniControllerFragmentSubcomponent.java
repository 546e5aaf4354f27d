/*
 * Declares the Dagger-android injector for CastMiniControllerFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.cast.ui.mobile.CastMiniControllerFragment;

import dagger.android.AndroidInjector;

public interface CastMiniControllerFragmentSubcomponent extends AndroidInjector<CastMiniControllerFragment> {

    interface Builder extends AndroidInjector.Factory<CastMiniControllerFragment> {
    }
}

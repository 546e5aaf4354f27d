/*
 * Declares the Dagger-android injector for MoreToWatchFragment, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.moretowatch.MoreToWatchFragment;

import dagger.android.AndroidInjector;

public interface MoreToWatchSubcomponent extends AndroidInjector<MoreToWatchFragment> {

    interface Builder extends AndroidInjector.Factory<MoreToWatchFragment> {
    }
}

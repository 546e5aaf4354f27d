/*
 * Declares the Dagger-android injector for TabRowsLeanbackFragment, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.leanback.rows.TabRowsLeanbackFragment;

import dagger.android.AndroidInjector;

public interface LeanbackRowsFragmentSubcomponent extends AndroidInjector<TabRowsLeanbackFragment> {

    interface Builder extends AndroidInjector.Factory<TabRowsLeanbackFragment> {
    }
}

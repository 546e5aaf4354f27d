/*
 * Declares the Dagger-android injector for the leanback FiltersFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.filters.ui.leanback.FiltersFragment;

import dagger.android.AndroidInjector;

public interface LeanbackFiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {

    interface Builder extends AndroidInjector.Factory<FiltersFragment> {
    }
}

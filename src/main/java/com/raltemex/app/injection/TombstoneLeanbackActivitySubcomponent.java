/*
 * Declares the Dagger-android injector for TombstoneLeanbackActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.tombstone.leanback.TombstoneLeanbackActivity;

import dagger.android.AndroidInjector;

public interface TombstoneLeanbackActivitySubcomponent extends AndroidInjector<TombstoneLeanbackActivity> {

    interface Builder extends AndroidInjector.Factory<TombstoneLeanbackActivity> {
    }
}

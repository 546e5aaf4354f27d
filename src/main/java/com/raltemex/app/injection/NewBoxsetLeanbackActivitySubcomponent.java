/*
 * Declares the Dagger-android injector for NewBoxsetLeanbackActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity;

import dagger.android.AndroidInjector;

public interface NewBoxsetLeanbackActivitySubcomponent extends AndroidInjector<NewBoxsetLeanbackActivity> {

    interface Builder extends AndroidInjector.Factory<NewBoxsetLeanbackActivity> {
    }
}

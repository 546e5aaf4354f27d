/*
 * Declares the Dagger-android injector for PrelaunchRedirectActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivity;

import dagger.android.AndroidInjector;

public interface PrelaunchRedirectActivitySubcomponent extends AndroidInjector<PrelaunchRedirectActivity> {

    interface Builder extends AndroidInjector.Factory<PrelaunchRedirectActivity> {
    }
}

/*
 * Declares the Dagger-android injector for PreflightActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.preflight.ui.mobile.PreflightActivity;

import dagger.android.AndroidInjector;

public interface PreflightActivitySubcomponent extends AndroidInjector<PreflightActivity> {

    interface Builder extends AndroidInjector.Factory<PreflightActivity> {
    }
}

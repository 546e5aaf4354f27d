/*
 * Declares the Dagger-android injector for UIFragmentsActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity;

import dagger.android.AndroidInjector;

public interface UIFragmentsActivitySubcomponent extends AndroidInjector<UIFragmentsActivity> {

    interface Builder extends AndroidInjector.Factory<UIFragmentsActivity> {
    }
}

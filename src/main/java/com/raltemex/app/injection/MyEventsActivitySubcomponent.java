/*
 * Declares the Dagger-android injector for MyEventsActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.myEvents.view.MyEventsActivity;

import dagger.android.AndroidInjector;

public interface MyEventsActivitySubcomponent extends AndroidInjector<MyEventsActivity> {

    interface Builder extends AndroidInjector.Factory<MyEventsActivity> {
    }
}

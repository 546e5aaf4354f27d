/*
 * Declares the Dagger-android injector for VerticalSportsTabActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.sports.vertical.view.VerticalSportsTabActivity;

import dagger.android.AndroidInjector;

public interface VerticalSportsTabActivitySubcomponent extends AndroidInjector<VerticalSportsTabActivity> {

    interface Builder extends AndroidInjector.Factory<VerticalSportsTabActivity> {
    }
}

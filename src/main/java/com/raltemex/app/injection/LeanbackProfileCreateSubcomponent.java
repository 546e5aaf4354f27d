/*
 * Declares the Dagger-android injector for CreateEditProfileLeanbackFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.create.leanback.CreateEditProfileLeanbackFragment;

import dagger.android.AndroidInjector;

public interface LeanbackProfileCreateSubcomponent extends AndroidInjector<CreateEditProfileLeanbackFragment> {

    interface Builder extends AndroidInjector.Factory<CreateEditProfileLeanbackFragment> {
    }
}

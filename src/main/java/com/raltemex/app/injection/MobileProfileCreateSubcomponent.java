/*
 * Declares the Dagger-android injector for ProfileCreateEditFragment, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.create.mobile.ProfileCreateEditFragment;

import dagger.android.AndroidInjector;

public interface MobileProfileCreateSubcomponent extends AndroidInjector<ProfileCreateEditFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileCreateEditFragment> {
    }
}

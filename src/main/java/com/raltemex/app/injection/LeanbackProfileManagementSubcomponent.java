/*
 * Declares the Dagger-android injector for ProfileManagementLeanbackFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackFragment;

import dagger.android.AndroidInjector;

public interface LeanbackProfileManagementSubcomponent extends AndroidInjector<ProfileManagementLeanbackFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileManagementLeanbackFragment> {
    }
}

/*
 * Declares the Dagger-android injector for ProfileManagementLeanbackActivity, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity;

import dagger.android.AndroidInjector;

public interface ProfileManagementLeanbackActivitySubcomponent extends AndroidInjector<ProfileManagementLeanbackActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileManagementLeanbackActivity> {
    }
}

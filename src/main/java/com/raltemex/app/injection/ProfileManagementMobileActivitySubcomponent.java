/*
 * Declares the Dagger-android injector for ProfileManagementMobileActivity, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity;

import dagger.android.AndroidInjector;

public interface ProfileManagementMobileActivitySubcomponent extends AndroidInjector<ProfileManagementMobileActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileManagementMobileActivity> {
    }
}

/*
 * Declares the Dagger-android injector for ProfileManagementMobileFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileFragment;

import dagger.android.AndroidInjector;

public interface MobileProfileManagementSubcomponent extends AndroidInjector<ProfileManagementMobileFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileManagementMobileFragment> {
    }
}

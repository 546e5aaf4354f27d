/*
 * Declares the Dagger-android injector for ProfileSettingsPasswordActivity, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity;

import dagger.android.AndroidInjector;

public interface ProfileSettingsPasswordActivitySubcomponent extends AndroidInjector<ProfileSettingsPasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileSettingsPasswordActivity> {
    }
}

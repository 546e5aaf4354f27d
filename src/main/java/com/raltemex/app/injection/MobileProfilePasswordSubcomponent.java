/*
 * Declares the Dagger-android injector for the mobile PasswordPromptFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.password.mobile.PasswordPromptFragment;

import dagger.android.AndroidInjector;

public interface MobileProfilePasswordSubcomponent extends AndroidInjector<PasswordPromptFragment> {

    interface Builder extends AndroidInjector.Factory<PasswordPromptFragment> {
    }
}

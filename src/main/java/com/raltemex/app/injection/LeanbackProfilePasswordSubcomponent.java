/*
 * Declares the Dagger-android injector for the leanback PasswordPromptFragment, with an empty
 * nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.password.leanback.PasswordPromptFragment;

import dagger.android.AndroidInjector;

public interface LeanbackProfilePasswordSubcomponent extends AndroidInjector<PasswordPromptFragment> {

    interface Builder extends AndroidInjector.Factory<PasswordPromptFragment> {
    }
}

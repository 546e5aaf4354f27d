/*
 * Declares the Dagger-android injector for UserlistActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.userLists.ui.mobile.UserlistActivity;

import dagger.android.AndroidInjector;

public interface UserlistActivitySubcomponent extends AndroidInjector<UserlistActivity> {

    interface Builder extends AndroidInjector.Factory<UserlistActivity> {
    }
}

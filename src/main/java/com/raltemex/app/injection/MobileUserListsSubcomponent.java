/*
 * Declares the Dagger-android injector for UserlistFragment, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.userLists.ui.mobile.UserlistFragment;

import dagger.android.AndroidInjector;

public interface MobileUserListsSubcomponent extends AndroidInjector<UserlistFragment> {

    interface Builder extends AndroidInjector.Factory<UserlistFragment> {
    }
}

/*
 * Declares the Dagger-android injector for the mobile DeleteProfileFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.delete.mobile.DeleteProfileFragment;

import dagger.android.AndroidInjector;

public interface MobileProfileDeleteSubcomponent extends AndroidInjector<DeleteProfileFragment> {

    interface Builder extends AndroidInjector.Factory<DeleteProfileFragment> {
    }
}

/*
 * Declares the Dagger-android injector for the leanback DeleteProfileFragment, with an empty
 * nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.delete.leanback.DeleteProfileFragment;

import dagger.android.AndroidInjector;

public interface LeanbackProfileDeleteSubcomponent extends AndroidInjector<DeleteProfileFragment> {

    interface Builder extends AndroidInjector.Factory<DeleteProfileFragment> {
    }
}

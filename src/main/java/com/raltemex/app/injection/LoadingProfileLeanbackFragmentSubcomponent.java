/*
 * Declares the Dagger-android injector for LoadingProfileLeanbackFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment;

import dagger.android.AndroidInjector;

public interface LoadingProfileLeanbackFragmentSubcomponent extends AndroidInjector<LoadingProfileLeanbackFragment> {

    interface Builder extends AndroidInjector.Factory<LoadingProfileLeanbackFragment> {
    }
}

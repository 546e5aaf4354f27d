/*
 * Declares the Dagger-android injector for LoadingProfileMobileFragment, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.loading.mobile.LoadingProfileMobileFragment;

import dagger.android.AndroidInjector;

public interface LoadingProfileMobileFragmentSubcomponent extends AndroidInjector<LoadingProfileMobileFragment> {

    interface Builder extends AndroidInjector.Factory<LoadingProfileMobileFragment> {
    }
}

/*
 * Declares the Dagger-android injector whose target type is TrackChooserDialogFragment, with an
 * empty nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.cast.ui.mobile.TrackChooserDialogFragment;

import dagger.android.AndroidInjector;

public interface MobileCastSubcomponent extends AndroidInjector<TrackChooserDialogFragment> {

    interface Builder extends AndroidInjector.Factory<TrackChooserDialogFragment> {
    }
}

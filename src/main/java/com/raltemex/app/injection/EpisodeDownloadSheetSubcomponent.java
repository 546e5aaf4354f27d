/*
 * Declares the Dagger-android injector whose target type is DownloadBottomSheetFragment, with an
 * empty nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetFragment;

import dagger.android.AndroidInjector;

public interface EpisodeDownloadSheetSubcomponent extends AndroidInjector<DownloadBottomSheetFragment> {

    interface Builder extends AndroidInjector.Factory<DownloadBottomSheetFragment> {
    }
}

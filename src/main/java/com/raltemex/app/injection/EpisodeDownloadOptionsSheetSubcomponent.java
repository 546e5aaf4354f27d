/*
 * Declares the Dagger-android injector whose target type is WaitingForNetworkBottomSheet, with an
 * empty nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.WaitingForNetworkBottomSheet;

import dagger.android.AndroidInjector;

public interface EpisodeDownloadOptionsSheetSubcomponent  extends AndroidInjector<WaitingForNetworkBottomSheet> {

    interface Builder extends AndroidInjector.Factory<WaitingForNetworkBottomSheet> {
    }
}

package com.raltemex.app.injection;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link QueuedForWifiBottomSheet}.
 */
public interface DownloadBottomSheetInjector extends AndroidInjector<QueuedForWifiBottomSheet> {

  /**
   * A factory class to create instances of [DownloadBottomSheetInjector].
   */
  interface Builder extends AndroidInjector.Factory<QueuedForWifiBottomSheet> {
  }
}

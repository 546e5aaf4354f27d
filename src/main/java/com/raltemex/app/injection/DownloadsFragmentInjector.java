package com.raltemex.app.injection;

import com.raltemex.app.feature.downloads.DownloadsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link DownloadsFragment}.
 */
public interface DownloadsFragmentInjector extends AndroidInjector<DownloadsFragment> {

  /**
   * A factory class to create instances of [DownloadsFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<DownloadsFragment> {
  }
}

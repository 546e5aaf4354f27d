package com.raltemex.app.injection;

import com.raltemex.app.feature.downloads.DownloadsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link DownloadsActivity}.
 */
public interface DownloadsInjector extends AndroidInjector<DownloadsActivity> {

  /**
   * A factory class to create instances of [DownloadsInjector].
   */
  interface Builder extends AndroidInjector.Factory<DownloadsActivity> {
  }
}

/*
 * Builds DownloadBottomSheetViewModel instances from a DownloadInfoFormatter provider, even though
 * the class name says Presenter. get() resolves the provider and delegates to newInstance, so
 * every call constructs a new view model. create is a static shorthand for the constructor.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet;

import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadBottomSheetPresenterFactory implements Factory<DownloadBottomSheetViewModel> {
  public final Provider<DownloadInfoFormatter> downloadsProvider;

  public DownloadBottomSheetPresenterFactory(Provider<DownloadInfoFormatter> downloadsProvider) {
    this.downloadsProvider = downloadsProvider;
  }

  @Override
  public DownloadBottomSheetViewModel get() {
    return newInstance(downloadsProvider.get());
  }

  public static DownloadBottomSheetPresenterFactory create(
      Provider<DownloadInfoFormatter> downloadsProvider) {
    return new DownloadBottomSheetPresenterFactory(downloadsProvider);
  }

  /**
   * A caller can use this directly when it already holds a formatter, without going through a
   * provider.
   */
  public static DownloadBottomSheetViewModel newInstance(DownloadInfoFormatter downloads) {
    return new DownloadBottomSheetViewModel(downloads);
  }
}

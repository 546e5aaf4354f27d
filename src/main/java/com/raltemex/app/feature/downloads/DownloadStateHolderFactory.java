/*
 * Provides UiDownload.UiDownloadMapper objects to a Dagger graph from a DownloadInfoFormatter
 * provider and a DownloadStateMapper provider. create wraps the two providers, and get() resolves
 * both of them each time and passes them to newInstance. newInstance also serves callers that
 * already hold both dependencies.
 */
package com.raltemex.app.feature.downloads;

import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DownloadStateHolderFactory implements Factory<UiDownload.UiDownloadMapper> {
  public final Provider<DownloadInfoFormatter> downloadsProvider;

  public final Provider<DownloadStateMapper> observeDownloadStateProvider;

  public DownloadStateHolderFactory(Provider<DownloadInfoFormatter> downloadsProvider,
      Provider<DownloadStateMapper> observeDownloadStateProvider) {
    this.downloadsProvider = downloadsProvider;
    this.observeDownloadStateProvider = observeDownloadStateProvider;
  }

  public static DownloadStateHolderFactory create(
      Provider<DownloadInfoFormatter> downloadsProvider,
      Provider<DownloadStateMapper> observeDownloadStateProvider) {
    return new DownloadStateHolderFactory(downloadsProvider, observeDownloadStateProvider);
  }

  /**
   * Argument order must match the UiDownloadMapper constructor: the formatter first, then the
   * state mapper.
   */
  public static UiDownload.UiDownloadMapper newInstance(DownloadInfoFormatter downloadInfoFormatter,
      DownloadStateMapper downloadStateMapper) {
    return new UiDownload.UiDownloadMapper(downloadInfoFormatter, downloadStateMapper);
  }

  @Override
  public UiDownload.UiDownloadMapper get() {
    // The formatter provider is resolved before the state mapper provider. Whether the instances
    // are shared depends on how those providers are scoped.
    return newInstance(downloadsProvider.get(), observeDownloadStateProvider.get());
  }
}

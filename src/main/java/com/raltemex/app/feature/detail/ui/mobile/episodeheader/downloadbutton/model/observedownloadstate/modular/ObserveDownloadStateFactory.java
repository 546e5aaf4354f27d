/*
 * Supplies DownloadStateMapper instances built from an Android Context and a
 * DownloadInfoFormatter. get() resolves both providers, context first, and passes them to
 * newInstance, which calls the constructor. Each get() therefore yields a new mapper, while the
 * static create wraps the two providers in a new factory.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular;

import android.content.Context;

import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDownloadStateFactory implements Factory<DownloadStateMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<DownloadInfoFormatter> downloadsProvider;

  public ObserveDownloadStateFactory(Provider<Context> contextProvider,
      Provider<DownloadInfoFormatter> downloadsProvider) {
    this.contextProvider = contextProvider;
    this.downloadsProvider = downloadsProvider;
  }

  @Override
  public DownloadStateMapper get() {
    return newInstance(contextProvider.get(), downloadsProvider.get());}

  public static ObserveDownloadStateFactory create(Provider<Context> contextProvider,
      Provider<DownloadInfoFormatter> downloadsProvider) {
    return new ObserveDownloadStateFactory(contextProvider, downloadsProvider);
  }

  /**
   * A caller can use this without providers when it already has both values.
   */
  public static DownloadStateMapper newInstance(Context context, DownloadInfoFormatter downloads) {
    return new DownloadStateMapper(context, downloads);
  }
}

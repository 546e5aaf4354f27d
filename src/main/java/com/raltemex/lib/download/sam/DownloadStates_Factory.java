/*
 * Supplies DownloadStates built from DownloadStateDetectors. get() reads the detectors from the
 * provider and passes them to newInstance, building a new DownloadStates on each call.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStates_Factory implements Factory<DownloadStates> {
  private final Provider<DownloadStateDetectors> detectorsProvider;

  public DownloadStates_Factory(Provider<DownloadStateDetectors> detectorsProvider) {
    this.detectorsProvider = detectorsProvider;
  }

  public static DownloadStates_Factory create(Provider<DownloadStateDetectors> detectorsProvider) {
    return new DownloadStates_Factory(detectorsProvider);
  }

  public static DownloadStates newInstance(DownloadStateDetectors detectors) {
    return new DownloadStates(detectors);
  }

  @Override
  public DownloadStates get() {
    return newInstance(detectorsProvider.get());
  }
}

/*
 * Supplies DownloadStatusTracker instances, each given the download channels and a bus Producer
 * used as its publisher. Both come from providers read anew on each get(). The static newInstance
 * takes them directly in channels-then-publisher order. DownloadContentAction_Factory uses this
 * type through its status tracker provider.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.bus.Producer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStatusTracker_Factory implements Factory<DownloadStatusTracker> {
  private final Provider<DownloadChannels> channelsProvider;

  private final Provider<Producer> publisherProvider;

  public DownloadStatusTracker_Factory(Provider<DownloadChannels> channelsProvider,
      Provider<Producer> publisherProvider) {
    this.channelsProvider = channelsProvider;
    this.publisherProvider = publisherProvider;
  }

  public static DownloadStatusTracker_Factory create(
      Provider<DownloadChannels> channelsProvider, Provider<Producer> publisherProvider) {
    return new DownloadStatusTracker_Factory(channelsProvider, publisherProvider);
  }

  public static DownloadStatusTracker newInstance(DownloadChannels channels, Producer publisher) {
    return new DownloadStatusTracker(channels, publisher);
  }

  @Override
  public DownloadStatusTracker get() {
    return newInstance(channelsProvider.get(), publisherProvider.get());
  }
}

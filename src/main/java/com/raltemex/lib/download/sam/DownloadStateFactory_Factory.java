/*
 * Supplies DownloadStateFactory instances by combining EventProducers and DownloadStates, each
 * read from its own provider on every get(). Across this package, EventsFactory feeds
 * EventProducers and DownloadStateDetectors feed DownloadStates, so both chains end in this
 * factory's product.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStateFactory_Factory implements Factory<DownloadStateFactory> {
  private final Provider<EventProducers> eventProducersProvider;

  private final Provider<DownloadStates> downloadStatesProvider;

  public DownloadStateFactory_Factory(Provider<EventProducers> eventProducersProvider,
      Provider<DownloadStates> downloadStatesProvider) {
    this.eventProducersProvider = eventProducersProvider;
    this.downloadStatesProvider = downloadStatesProvider;
  }

  public static DownloadStateFactory_Factory create(
      Provider<EventProducers> eventProducersProvider,
      Provider<DownloadStates> downloadStatesProvider) {
    return new DownloadStateFactory_Factory(eventProducersProvider, downloadStatesProvider);
  }

  public static DownloadStateFactory newInstance(EventProducers eventProducers,
      DownloadStates downloadStates) {
    return new DownloadStateFactory(eventProducers, downloadStates);
  }

  @Override
  public DownloadStateFactory get() {
    return newInstance(eventProducersProvider.get(), downloadStatesProvider.get());
  }
}

/*
 * Dagger factory for DownloadChannels: create or the constructor stores seven providers, and get
 * resolves them in a fixed order and hands the results to newInstance. newInstance is the one
 * place here that calls the DownloadChannels constructor, so code that already holds the seven
 * instances can call it directly and skip the providers.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DownloadChannels on each get(), from the values its providers return.
 */
public final class DownloadChannels_Factory implements Factory<DownloadChannels> {
  /**
   * Providers are held unresolved and none is called before get(), so building the factory does
   * not build any dependency of DownloadChannels.
   */
  private final Provider<ShowmaxDownloader> showmaxDownloaderProvider;

  private final Provider<EventsFactory> eventsFactoryProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ToMergedState> toMergedStateProvider;

  private final Provider<DownloadIsTerminated> downloadIsTerminatedProvider;

  private final Provider<DownloadConditions> downloadConditionsProvider;

  private final Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider;

  /**
   * Parameter order matches the field order and the argument order used in get(), newInstance and
   * the DownloadChannels constructor.
   */
  public DownloadChannels_Factory(Provider<ShowmaxDownloader> showmaxDownloaderProvider,
      Provider<EventsFactory> eventsFactoryProvider, Provider<AppLogger> loggerProvider,
      Provider<ToMergedState> toMergedStateProvider,
      Provider<DownloadIsTerminated> downloadIsTerminatedProvider,
      Provider<DownloadConditions> downloadConditionsProvider,
      Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider) {
    this.showmaxDownloaderProvider = showmaxDownloaderProvider;
    this.eventsFactoryProvider = eventsFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.toMergedStateProvider = toMergedStateProvider;
    this.downloadIsTerminatedProvider = downloadIsTerminatedProvider;
    this.downloadConditionsProvider = downloadConditionsProvider;
    this.downloadsQueueWatcherProvider = downloadsQueueWatcherProvider;
  }

  public static DownloadChannels_Factory create(
      Provider<ShowmaxDownloader> showmaxDownloaderProvider,
      Provider<EventsFactory> eventsFactoryProvider, Provider<AppLogger> loggerProvider,
      Provider<ToMergedState> toMergedStateProvider,
      Provider<DownloadIsTerminated> downloadIsTerminatedProvider,
      Provider<DownloadConditions> downloadConditionsProvider,
      Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider) {
    // Same as calling the constructor; each call returns a new factory over the providers passed
    // in.
    return new DownloadChannels_Factory(showmaxDownloaderProvider, eventsFactoryProvider, loggerProvider, toMergedStateProvider, downloadIsTerminatedProvider, downloadConditionsProvider, downloadsQueueWatcherProvider);
  }

  public static DownloadChannels newInstance(ShowmaxDownloader showmaxDownloader,
      EventsFactory eventsFactory, AppLogger logger, ToMergedState toMergedState,
      DownloadIsTerminated downloadIsTerminated, DownloadConditions downloadConditions,
      DownloadsQueueWatcher downloadsQueueWatcher) {
    // Arguments are positional, so their order must match the DownloadChannels constructor;
    // because all seven declared types differ, a swap only compiles if one type is assignable to
    // another.
    return new DownloadChannels(showmaxDownloader, eventsFactory, logger, toMergedState, downloadIsTerminated, downloadConditions, downloadsQueueWatcher);
  }

  @Override
  public DownloadChannels get() {
    // Each provider is asked once per call, left to right, so a provider that creates new objects
    // gives every DownloadChannels its own instances; if one throws, the providers to its left
    // have already run.
    return newInstance(showmaxDownloaderProvider.get(), eventsFactoryProvider.get(), loggerProvider.get(), toMergedStateProvider.get(), downloadIsTerminatedProvider.get(), downloadConditionsProvider.get(), downloadsQueueWatcherProvider.get());
  }
}

/*
 * Produces ScheduleLongTermModel objects from five providers: a JobScheduler, an EventsFactory,
 * the remote download store, a ClientChannel named the computation channel, and an AppLogger.
 * get() reads each provider once per call and passes the values by position to newInstance, which
 * calls the model constructor. create builds the factory from providers, while newInstance accepts
 * dependencies that are already built.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.download.ClientChannel;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.log.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleLongTermModel_Factory implements Factory<ScheduleLongTermModel> {
  private final Provider<JobScheduler> schedulerProvider;

  private final Provider<EventsFactory> eventsFactoryProvider;

  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  /**
   * MarkAsDeletingModel depends on the same ClientChannel type under the same name. Which instance
   * each receives depends on the provider binding.
   */
  private final Provider<ClientChannel> computationChannelProvider;

  private final Provider<AppLogger> loggerProvider;

  public ScheduleLongTermModel_Factory(Provider<JobScheduler> schedulerProvider,
      Provider<EventsFactory> eventsFactoryProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<ClientChannel> computationChannelProvider, Provider<AppLogger> loggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.eventsFactoryProvider = eventsFactoryProvider;
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.computationChannelProvider = computationChannelProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ScheduleLongTermModel get() {
    // Arguments are bound by position: scheduler, events factory, remote store, channel, then
    // logger.
    return newInstance(schedulerProvider.get(), eventsFactoryProvider.get(), remoteDownloadStoreProvider.get(), computationChannelProvider.get(), loggerProvider.get());
  }

  public static ScheduleLongTermModel_Factory create(Provider<JobScheduler> schedulerProvider,
      Provider<EventsFactory> eventsFactoryProvider,
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<ClientChannel> computationChannelProvider, Provider<AppLogger> loggerProvider) {
    return new ScheduleLongTermModel_Factory(schedulerProvider, eventsFactoryProvider, remoteDownloadStoreProvider, computationChannelProvider, loggerProvider);
  }

  public static ScheduleLongTermModel newInstance(JobScheduler scheduler,
      EventsFactory eventsFactory, RemoteDownloadStore remoteDownloadStore,
      ClientChannel computationChannel, AppLogger logger) {
    return new ScheduleLongTermModel(scheduler, eventsFactory, remoteDownloadStore, computationChannel, logger);
  }
}

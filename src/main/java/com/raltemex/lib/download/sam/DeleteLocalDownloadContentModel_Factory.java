/*
 * Supplies DeleteLocalDownloadContentModel instances. It holds one provider per constructor
 * argument. get() asks each provider for its value and passes the results to newInstance in the
 * constructor's order: scheduler, DRM manager, event logger, log event factory, then file state
 * repo. create() and the constructor only store providers, so no dependency is resolved until
 * get() runs, and every get() builds a new model.
 */
package com.raltemex.lib.download.sam;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.LogEventFactory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.job.JobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocalDownloadContentModel_Factory implements Factory<DeleteLocalDownloadContentModel> {
  private final Provider<JobScheduler> schedulerProvider;

  private final Provider<DrmManager> drmManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LogEventFactory> logEventFactoryProvider;

  private final Provider<DownloadFileStateRepo> downloadFileStateRepoProvider;

  public DeleteLocalDownloadContentModel_Factory(Provider<JobScheduler> schedulerProvider,
      Provider<DrmManager> drmManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LogEventFactory> logEventFactoryProvider,
      Provider<DownloadFileStateRepo> downloadFileStateRepoProvider) {
    this.schedulerProvider = schedulerProvider;
    this.drmManagerProvider = drmManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.logEventFactoryProvider = logEventFactoryProvider;
    this.downloadFileStateRepoProvider = downloadFileStateRepoProvider;
  }

  public static DeleteLocalDownloadContentModel_Factory create(
      Provider<JobScheduler> schedulerProvider, Provider<DrmManager> drmManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<LogEventFactory> logEventFactoryProvider,
      Provider<DownloadFileStateRepo> downloadFileStateRepoProvider) {
    return new DeleteLocalDownloadContentModel_Factory(schedulerProvider, drmManagerProvider, eventLoggerProvider, logEventFactoryProvider, downloadFileStateRepoProvider);
  }

  /**
   * Static, so callers that already hold the five dependencies can build a model without going
   * through providers.
   */
  public static DeleteLocalDownloadContentModel newInstance(JobScheduler scheduler,
      DrmManager drmManager, EventLogger eventLogger, LogEventFactory logEventFactory,
      DownloadFileStateRepo downloadFileStateRepo) {
    return new DeleteLocalDownloadContentModel(scheduler, drmManager, eventLogger, logEventFactory, downloadFileStateRepo);
  }

  @Override
  public DeleteLocalDownloadContentModel get() {
    // Providers are queried in field order on each call; whether they hand back shared or fresh
    // objects depends on how each provider is scoped.
    return newInstance(schedulerProvider.get(), drmManagerProvider.get(), eventLoggerProvider.get(), logEventFactoryProvider.get(), downloadFileStateRepoProvider.get());
  }
}

/*
 * Builds the download core's object graph and hands out its two entry points. Builder collects up
 * to four modules, build() checks or defaults them, and the constructor runs initialize() once to
 * link every factory. The links run from the external dependencies, through state detection,
 * resolvers, models and actions, into one string-keyed action table. That table feeds
 * ActionFactory, which feeds DownloadEventConsumer, from which the bus consumer and the job event
 * handler are built. initialize() calls no get(), so objects are requested only when
 * downloadsEventConsumer() or jobEventHandler() first calls get() and the request runs down the
 * chain.
 */
package com.raltemex.lib.download.sam;

import dagger.MembersInjector;
import a.a.MapBuilder;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import a.a.ProviderMaps;
import dagger.internal.DoubleCheck;

import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.Publisher;
import com.raltemex.lib.download.client.ActionMonitor;
import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobEventHandler;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions_Factory;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.AuthenticationInfo;
import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.NetworkInfo;
import com.raltemex.lib.log.Logger;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Object graph for the download core. Only the event-bus consumer and the job event handler are
 * exposed, and every other provider exists to feed those two. Providers wrapped in
 * DoubleCheck.provider are shared by all dependents within one component. Providers that are not
 * wrapped are called again by each dependent that asks for them.
 */
public final class DaggerDownloadCoreComponent implements DownloadCoreComponent {
  /**
   * Scheduler from the external module, not cached here. EventsFactory, the long-term model, the
   * immediate-scheduling action and the three local delete or expire actions each request it
   * through their own get call.
   */
  private Provider<JobScheduler> providesSchedulerProvider;

  /**
   * Logger from the external module, passed to the state resolvers, the channels, DrmManager and
   * several actions. Each dependent asks for it separately, because it is not wrapped in
   * DoubleCheck.
   */
  private Provider<Logger> providesLoggerProvider;

  private MembersInjector<EventsFactory> eventsFactoryMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so EventProducers, ScheduleLongTermModel and
   * PostScheduleEventFactory each obtain their EventsFactory through a separate get call.
   */
  private Provider<EventsFactory> eventsFactoryProvider;

  private Provider<EventProducers> eventProducersProvider;

  private Provider<DownloadFileStore> providesDownloadFileStoreProvider;

  /**
   * Info provider from the external module, read by both the state detectors and
   * DownloadIsTerminated, and by the remote sync model.
   */
  private Provider<InfoProvider> providesInfoProvider;

  private Provider<DownloadStateDetectors> downloadStateDetectorsProvider;

  private Provider<DownloadStates> downloadStatesProvider;

  private Provider<DownloadStateFactory> downloadStateFactoryProvider;

  /**
   * Local download store, left uncached yet read by the merged-state store, the conditions check,
   * many of the actions and several models. Sharing one store depends on the external module
   * method returning the same object.
   */
  private Provider<LocalDownloadStore> providesLocalDownloadStoreProvider;

  private Provider<RemoteDownloadStore> providesRemoteDownloadStoreProvider;

  private Provider<DownloadFileStateRepo> providesDownloadFileStateRepoProvider;

  private Provider<DownloadMergedStateStore> providesDownloadMergedStateProvider;

  /**
   * Resolver for new downloads, cached, so the start action, the sync action factory, the error
   * and license models and the delete and expire actions all receive one instance.
   */
  private Provider<DownloadStateResolver> providesNewDownloadStateProvider;

  private Provider<DownloadStateResolver> providesPlayingDownloadStateProvider;

  private Provider<DownloadStateResolver> providesDeleteDownloadStateProvider;

  private Provider<DownloadStateResolver> providesRecoverDownloadStateProvider;

  /**
   * Set of the four resolvers, built once and given to ActionFactory through its member injector
   * rather than its constructor.
   */
  private Provider<Set<DownloadStateResolver>> providesAllStatesProvider;

  private MembersInjector<ActionFactory> actionFactoryMembersInjector;

  private Provider<StartDownloadAction> startDownloadActionProvider;

  /**
   * Action-module providers like this one are uncached: each get reruns the module method, though
   * the StartDownloadAction passed to it comes from a cached provider.
   */
  private Provider<ParametrizedAction> providesStartDownloadActionProvider;

  private Provider<SyncApi> providesEventRequestSenderProvider;

  private Provider<ScheduleLongTermModel> scheduleLongTermModelProvider;

  private Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;

  private Provider<LocalDownloadUpdateActions> localDownloadUpdateActionsProvider;

  private Provider<DownloadErrorFactory> providesDownloadErrorFactoryProvider;

  private Provider<SyncDownloadErrorModel> syncDownloadErrorModelProvider;

  private Provider<MarkAsHandledModel> markAsHandledModelProvider;

  private Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;

  private Provider<DeviceInfo> providesDeviceInfoProvider;

  private Provider<EventRequestFactory> eventRequestFactoryProvider;

  private Provider<ParametrizedAction> providesInitActionProvider;

  private Provider<ShowmaxDownloader> providesShowmaxDownloaderProvider;

  private Provider<Downloader> providesDownloaderProvider;

  private Provider<ToMergedState> toMergedStateProvider;

  private Provider<DownloadIsTerminated> downloadIsTerminatedProvider;

  private Provider<DownloadConditions> downloadConditionsProvider;

  private Provider<DownloadChannels> downloadChannelsProvider;

  private Provider<Publisher> providesPublisherProvider;

  private Provider<DownloadStatusTracker> downloadStatusTrackerProvider;

  private Provider<ParametrizedAction> providesStartClassicActionProvider;

  private Provider<ReportProgressStateAction> reportProgressStateActionProvider;

  private Provider<ParametrizedAction> providesReportDownloadProgressProvider;

  private Provider<ParametrizedAction> providesReportDoneStateActionProvider;

  private Provider<ParametrizedAction> providesReportLicenseGrantedActionProvider;

  private Provider<ParametrizedAction> providesReportLicenseBanedActionProvider;

  private Provider<ParametrizedAction> providesReportDeleteActionProvider;

  private Provider<ParametrizedAction> providesReportPlayingActionProvider;

  private Provider<DownloadDirFactory> providesDownloadDirFactoryProvider;

  private Provider<DrmOfflineLicenseFactory> drmOfflineLicenseFactoryProvider;

  private Provider<DrmLicenseRequestFactory> drmLicenseRequestFactoryProvider;

  private Provider<LicenseAcquisitionService> providesLicenseAcquisitionServiceProvider;

  private Provider<DrmManager> drmManagerProvider;

  private Provider<LicenseAcquisitionModel> licenseAcquisitionModelProvider;

  private Provider<LicenseAcquisitionAction> licenseAcquisitionActionProvider;

  private Provider<ParametrizedAction> providesLicenseAcquisitionActionProvider;

  private Provider<DownloadFailedAction> downloadFailedActionProvider;

  private Provider<ParametrizedAction> providesDownloadFailedActionProvider;

  private Provider<ParametrizedAction> providesScheduleLongTermExpirationActionProvider;

  private Provider<PostScheduleEventFactory> postScheduleEventFactoryProvider;

  private Provider<NetworkInfo> providesNetworkInfoProvider;

  private Provider<ScheduleImmediateAction> scheduleImmediateActionProvider;

  private Provider<ParametrizedAction> providesScheduleImmediateActionProvider;

  private Provider<MetadataApi> providesMetadataApiProvider;

  private Provider<SyncAllAction> syncAllActionProvider;

  private Provider<ParametrizedAction> providesSyncAllActionProvider;

  private Provider<DownloadEventLogger> providesDownloadEventLoggerProvider;

  private Provider<ParametrizedAction> providesDeleteLocalDownloadActionProvider;

  private Provider<ParametrizedAction> providesExpireLocalDownloadActionProvider;

  private Provider<ParametrizedAction> providesMarkAsPlayingActionProvider;

  private Provider<ParametrizedAction> providesDeleteLocalDownloadProvider;

  private Provider<ParametrizedAction> providesRecoverDownloadProvider;

  private Provider<DownloadContentAction> downloadContentActionProvider;

  private Provider<ParametrizedAction> providesModularResumeDownloadContentProvider;

  private Provider<ParametrizedAction> providesRecoverNetworkErrorActionProvider;

  private Provider<AuthenticationInfo> providesAuthenticationInfoProvider;

  private Provider<FindAndDeleteRemoteDownload> findAndDeleteRemoteDownloadProvider;

  private Provider<ParametrizedAction> providesFindAndDeleteRemoteDownloadProvider;

  /**
   * String-keyed action table whose values are providers, so storing an entry does not construct
   * the action it names.
   */
  private Provider<Map<String, Provider<ParametrizedAction>>> mapOfStringAndProviderOfParametrizedActionProvider;

  /**
   * Derived from the table above by ProviderMaps.unwrap and typed as a map of actions;
   * ActionFactory receives this one, not the provider table.
   */
  private Provider<Map<String, ParametrizedAction>> mapOfStringAndParametrizedActionProvider;

  private Provider<ActionMonitor> providesActionMonitorProvider;

  private Provider<ActionFactory> actionFactoryProvider;

  /**
   * Uncached consumer provider; the two exposed bindings each call get on it separately, so they
   * need not hold the same DownloadEventConsumer.
   */
  private Provider<DownloadEventConsumer> downloadEventConsumerProvider;

  private Provider<EventBus.EventConsumer> providesConsumerProvider;

  /**
   * Cached job handler, built from the same uncached consumer provider as the bus consumer.
   */
  private Provider<JobEventHandler> providesJobEventHandlerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has set or defaulted every module
   * before initialize reads them.
   */
  private DaggerDownloadCoreComponent(Builder builder) {  
    // Checked only when assertions are enabled; build() passes its own builder, so it is non-null
    // on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with all four modules unset; only the external module must be supplied
   * before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignments follow dependency order: each create call reads the fields named in its arguments
   * at that moment. Moving a line above a provider it uses would hand null into that factory, and
   * the failure would surface later at get. The external module is non-null here, because build()
   * refuses to proceed without it.
   */
  private void initialize(final Builder builder) {  
    this.eventsFactoryMembersInjector = EventsFactory_MembersInjector.create();
    // Each ExternalDepsModule binding is left uncached in this component, so whether dependents
    // share one scheduler, logger or store is decided by that module's own methods.
    this.providesSchedulerProvider = ExternalDepsModule_ProvidesSchedulerFactory.create(builder.externalDepsModule);
    this.providesLoggerProvider = ExternalDepsModule_ProvidesLoggerFactory.create(builder.externalDepsModule);
    this.eventsFactoryProvider = EventsFactory_Factory.create(eventsFactoryMembersInjector, providesSchedulerProvider, providesLoggerProvider);
    // DoubleCheck caches the first EventProducers per component, and later get calls return that
    // same object, even though its EventsFactory source is uncached.
    this.eventProducersProvider = DoubleCheck.provider(EventProducers_Factory.create(eventsFactoryProvider));
    this.providesDownloadFileStoreProvider = ExternalDepsModule_ProvidesDownloadFileStoreFactory.create(builder.externalDepsModule);
    this.providesInfoProvider = ExternalDepsModule_ProvidesInfoProviderFactory.create(builder.externalDepsModule);
    // State detection chain: the file store and info provider feed the detectors, which feed
    // DownloadStates, which together with the event producers feed DownloadStateFactory. All three
    // are cached.
    this.downloadStateDetectorsProvider = DoubleCheck.provider(DownloadStateDetectors_Factory.create(providesDownloadFileStoreProvider, providesInfoProvider));
    this.downloadStatesProvider = DoubleCheck.provider(DownloadStates_Factory.create(downloadStateDetectorsProvider));
    this.downloadStateFactoryProvider = DoubleCheck.provider(DownloadStateFactory_Factory.create(eventProducersProvider, downloadStatesProvider));
    this.providesLocalDownloadStoreProvider = ExternalDepsModule_ProvidesLocalDownloadStoreFactory.create(builder.externalDepsModule);
    this.providesRemoteDownloadStoreProvider = ExternalDepsModule_ProvidesRemoteDownloadStoreFactory.create(builder.externalDepsModule);
    this.providesDownloadFileStateRepoProvider = ExternalDepsModule_ProvidesDownloadFileStateRepoFactory.create(builder.externalDepsModule);
    // Merged state combines the local store, remote store and file-state repo. It is cached once
    // and shared by the four state resolvers below.
    this.providesDownloadMergedStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesDownloadMergedStateFactory.create(builder.downloadStateModule, providesLocalDownloadStoreProvider, providesRemoteDownloadStoreProvider, providesDownloadFileStateRepoProvider));
    // The four resolvers take the same three inputs, the state factory, merged state and logger,
    // and differ only in the module method that builds them.
    this.providesNewDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesNewDownloadStateFactory.create(builder.downloadStateModule, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
    this.providesPlayingDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesPlayingDownloadStateFactory.create(builder.downloadStateModule, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
    this.providesDeleteDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesDeleteDownloadStateFactory.create(builder.downloadStateModule, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
    this.providesRecoverDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesRecoverDownloadStateFactory.create(builder.downloadStateModule, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
    // Receives exactly the four cached resolvers defined above; a further resolver must be bound
    // and added to this call to join the set.
    this.providesAllStatesProvider = DoubleCheck.provider(DownloadStateModule_ProvidesAllStatesFactory.create(builder.downloadStateModule, providesNewDownloadStateProvider, providesPlayingDownloadStateProvider, providesDeleteDownloadStateProvider, providesRecoverDownloadStateProvider));
    this.actionFactoryMembersInjector = ActionFactory_MembersInjector.create(providesAllStatesProvider);
    // The noOp member injector means nothing is injected after construction, so only the
    // new-download resolver and local store reach StartDownloadAction.
    this.startDownloadActionProvider = DoubleCheck.provider(StartDownloadAction_Factory.create(MembersInjectors.<StartDownloadAction>noOp(), providesNewDownloadStateProvider, providesLocalDownloadStoreProvider));
    this.providesStartDownloadActionProvider = ActionModule_ProvidesStartDownloadActionFactory.create(builder.actionModule, startDownloadActionProvider);
    this.providesEventRequestSenderProvider = ExternalDepsModule_ProvidesEventRequestSenderFactory.create(builder.externalDepsModule);
    this.scheduleLongTermModelProvider = DoubleCheck.provider(ScheduleLongTermModel_Factory.create(MembersInjectors.<ScheduleLongTermModel>noOp(), providesSchedulerProvider, eventsFactoryProvider, providesRemoteDownloadStoreProvider, providesLoggerProvider));
    this.syncRemoteDownloadsModelProvider = DoubleCheck.provider(SyncRemoteDownloadsModel_Factory.create(providesRemoteDownloadStoreProvider, providesLocalDownloadStoreProvider, providesInfoProvider, providesLoggerProvider));
    // Takes no inputs but is cached, so the error model, handled-marker model, sync action
    // factory, license model and the three local delete or expire actions share one instance.
    this.localDownloadUpdateActionsProvider = DoubleCheck.provider(LocalDownloadUpdateActions_Factory.create());
    this.providesDownloadErrorFactoryProvider = DoubleCheck.provider(ExternalDepsModule_ProvidesDownloadErrorFactoryFactory.create(builder.externalDepsModule));
    this.syncDownloadErrorModelProvider = DoubleCheck.provider(SyncDownloadErrorModel_Factory.create(providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesDownloadErrorFactoryProvider, providesNewDownloadStateProvider, syncRemoteDownloadsModelProvider));
    this.markAsHandledModelProvider = DoubleCheck.provider(MarkAsHandledModel_Factory.create(MembersInjectors.<MarkAsHandledModel>noOp(), providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesRecoverDownloadStateProvider));
    // Sync action factory gathers the request sender, long-term, remote-sync, error and handled
    // models, update actions, new resolver and both stores. The report actions below are built
    // from it plus the local store and event request factory.
    this.syncDownloadActionFactoryProvider = DoubleCheck.provider(SyncDownloadActionFactory_Factory.create(providesEventRequestSenderProvider, scheduleLongTermModelProvider, syncRemoteDownloadsModelProvider, syncDownloadErrorModelProvider, localDownloadUpdateActionsProvider, markAsHandledModelProvider, providesNewDownloadStateProvider, providesLocalDownloadStoreProvider, providesRemoteDownloadStoreProvider));
    this.providesDeviceInfoProvider = ExternalDepsModule_ProvidesDeviceInfoFactory.create(builder.externalDepsModule);
    this.eventRequestFactoryProvider = DoubleCheck.provider(EventRequestFactory_Factory.create(providesDeviceInfoProvider));
    // Provider for the create-event key. Like the other report providers it is uncached, so each
    // get call runs the module method again.
    this.providesInitActionProvider = ActionModule_ProvidesInitActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesShowmaxDownloaderProvider = ExternalDepsModule_ProvidesShowmaxDownloaderFactory.create(builder.externalDepsModule);
    // Converts store data to merged state from the local and remote stores alone, separate from
    // the cached merged-state store used by the resolvers.
    this.toMergedStateProvider = DoubleCheck.provider(ToMergedState_Factory.create(providesLocalDownloadStoreProvider, providesRemoteDownloadStoreProvider));
    this.downloadIsTerminatedProvider = DoubleCheck.provider(DownloadIsTerminated_Factory.create(providesDownloadFileStoreProvider, providesInfoProvider));
    this.downloadConditionsProvider = DoubleCheck.provider(DownloadConditions_Factory.create(providesLocalDownloadStoreProvider));
    // Channels take the external module's own downloader binding, not the generic Downloader bound
    // later, plus the state factory, merged-state mapper, termination check and conditions.
    this.downloadChannelsProvider = DoubleCheck.provider(DownloadChannels_Factory.create(providesShowmaxDownloaderProvider, downloadStateFactoryProvider, providesLoggerProvider, toMergedStateProvider, downloadIsTerminatedProvider, downloadConditionsProvider));
    this.providesPublisherProvider = ExternalDepsModule_ProvidesPublisherFactory.create(builder.externalDepsModule);
    // Status tracker pairs the channels with the publisher. It is cached, so the start-event
    // report action and the content download action watch through one tracker.
    this.downloadStatusTrackerProvider = DoubleCheck.provider(DownloadStatusTracker_Factory.create(downloadChannelsProvider, providesPublisherProvider));
    this.providesStartClassicActionProvider = ActionModule_ProvidesStartClassicActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider, downloadStatusTrackerProvider);
    this.reportProgressStateActionProvider = DoubleCheck.provider(ReportProgressStateAction_Factory.create(MembersInjectors.<ReportProgressStateAction>noOp(), syncDownloadActionFactoryProvider, eventRequestFactoryProvider, providesLocalDownloadStoreProvider));
    this.providesReportDownloadProgressProvider = ActionModule_ProvidesReportDownloadProgressFactory.create(builder.actionModule, reportProgressStateActionProvider);
    this.providesReportDoneStateActionProvider = ActionModule_ProvidesReportDoneStateActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesReportLicenseGrantedActionProvider = ActionModule_ProvidesReportLicenseGrantedActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesReportLicenseBanedActionProvider = ActionModule_ProvidesReportLicenseBanedActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesReportDeleteActionProvider = ActionModule_ProvidesReportDeleteActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesReportPlayingActionProvider = ActionModule_ProvidesReportPlayingActionFactory.create(builder.actionModule, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    this.providesDownloadDirFactoryProvider = ExternalDepsModule_ProvidesDownloadDirFactoryFactory.create(builder.externalDepsModule);
    this.drmOfflineLicenseFactoryProvider = DoubleCheck.provider(DrmOfflineLicenseFactory_Factory.create(providesDownloadDirFactoryProvider));
    this.drmLicenseRequestFactoryProvider = DoubleCheck.provider(DrmLicenseRequestFactory_Factory.create(providesDownloadDirFactoryProvider));
    this.providesLicenseAcquisitionServiceProvider = ExternalDepsModule_ProvidesLicenseAcquisitionServiceFactory.create(builder.externalDepsModule);
    // DrmManager is cached and shared by license acquisition and the three local delete or expire
    // actions. Its two license factories are built once from the same directory factory.
    this.drmManagerProvider = DoubleCheck.provider(DrmManager_Factory.create(providesLoggerProvider, drmOfflineLicenseFactoryProvider, drmLicenseRequestFactoryProvider, providesLicenseAcquisitionServiceProvider));
    this.licenseAcquisitionModelProvider = DoubleCheck.provider(LicenseAcquisitionModel_Factory.create(providesNewDownloadStateProvider, providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesDownloadErrorFactoryProvider));
    this.licenseAcquisitionActionProvider = DoubleCheck.provider(LicenseAcquisitionAction_Factory.create(MembersInjectors.<LicenseAcquisitionAction>noOp(), providesLocalDownloadStoreProvider, drmManagerProvider, licenseAcquisitionModelProvider));
    this.providesLicenseAcquisitionActionProvider = ActionModule_ProvidesLicenseAcquisitionActionFactory.create(builder.actionModule, licenseAcquisitionActionProvider);
    this.downloadFailedActionProvider = DoubleCheck.provider(DownloadFailedAction_Factory.create(MembersInjectors.<DownloadFailedAction>noOp(), providesLocalDownloadStoreProvider, providesLoggerProvider));
    this.providesDownloadFailedActionProvider = ActionModule_ProvidesDownloadFailedActionFactory.create(builder.actionModule, downloadFailedActionProvider);
    this.providesScheduleLongTermExpirationActionProvider = ActionModule_ProvidesScheduleLongTermExpirationActionFactory.create(builder.actionModule, scheduleLongTermModelProvider, providesLocalDownloadStoreProvider);
    // Draws from the uncached EventsFactory provider, but is itself cached for the
    // immediate-scheduling action.
    this.postScheduleEventFactoryProvider = DoubleCheck.provider(PostScheduleEventFactory_Factory.create(eventsFactoryProvider));
    this.providesNetworkInfoProvider = ExternalDepsModule_ProvidesNetworkInfoFactory.create(builder.externalDepsModule);
    // Immediate scheduling combines the schedule event factory, scheduler and network info;
    // nothing is injected into it after construction.
    this.scheduleImmediateActionProvider = DoubleCheck.provider(ScheduleImmediateAction_Factory.create(MembersInjectors.<ScheduleImmediateAction>noOp(), postScheduleEventFactoryProvider, providesSchedulerProvider, providesNetworkInfoProvider));
    this.providesScheduleImmediateActionProvider = ActionModule_ProvidesScheduleImmediateActionFactory.create(builder.actionModule, scheduleImmediateActionProvider);
    this.providesMetadataApiProvider = ExternalDepsModule_ProvidesMetadataApiFactory.create(builder.externalDepsModule);
    // Full sync uses the metadata API, remote sync model, local store and long-term model; the
    // schedule_sync_all_downloads key resolves to it.
    this.syncAllActionProvider = DoubleCheck.provider(SyncAllAction_Factory.create(MembersInjectors.<SyncAllAction>noOp(), providesMetadataApiProvider, syncRemoteDownloadsModelProvider, providesLocalDownloadStoreProvider, scheduleLongTermModelProvider));
    this.providesSyncAllActionProvider = ActionModule_ProvidesSyncAllActionFactory.create(builder.actionModule, syncAllActionProvider);
    this.providesDownloadEventLoggerProvider = ExternalDepsModule_ProvidesDownloadEventLoggerFactory.create(builder.externalDepsModule);
    // Generic downloader, used only by the three local delete or expire actions.
    this.providesDownloaderProvider = ExternalDepsModule_ProvidesDownloaderFactory.create(builder.externalDepsModule);
    // Delete and expire take identical inputs in the same order and differ only in their module
    // method. The try-to-delete variant below swaps in the delete resolver and drops the event
    // logger.
    this.providesDeleteLocalDownloadActionProvider = ActionModule_ProvidesDeleteLocalDownloadActionFactory.create(builder.actionModule, providesNewDownloadStateProvider, providesDownloadEventLoggerProvider, providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesDownloaderProvider, providesSchedulerProvider, drmManagerProvider, providesDownloadDirFactoryProvider, providesLoggerProvider);
    this.providesExpireLocalDownloadActionProvider = ActionModule_ProvidesExpireLocalDownloadActionFactory.create(builder.actionModule, providesNewDownloadStateProvider, providesDownloadEventLoggerProvider, providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesDownloaderProvider, providesSchedulerProvider, drmManagerProvider, providesDownloadDirFactoryProvider, providesLoggerProvider);
    // Pairs the local store with the playing resolver; the mark-as-playing key resolves to this
    // provider.
    this.providesMarkAsPlayingActionProvider = ActionModule_ProvidesMarkAsPlayingActionFactory.create(builder.actionModule, providesLocalDownloadStoreProvider, providesPlayingDownloadStateProvider);
    this.providesDeleteLocalDownloadProvider = ActionModule_ProvidesDeleteLocalDownloadFactory.create(builder.actionModule, providesDeleteDownloadStateProvider, providesLocalDownloadStoreProvider, localDownloadUpdateActionsProvider, providesDownloaderProvider, providesSchedulerProvider, drmManagerProvider, providesDownloadDirFactoryProvider, providesLoggerProvider);
    // Pairs the local store with the recover resolver for the recover-download key.
    this.providesRecoverDownloadProvider = ActionModule_ProvidesRecoverDownloadFactory.create(builder.actionModule, providesLocalDownloadStoreProvider, providesRecoverDownloadStateProvider);
    this.downloadContentActionProvider = DoubleCheck.provider(DownloadContentAction_Factory.create(MembersInjectors.<DownloadContentAction>noOp(), providesLocalDownloadStoreProvider, downloadStatusTrackerProvider));
    this.providesModularResumeDownloadContentProvider = ActionModule_ProvidesModularResumeDownloadContentFactory.create(builder.actionModule, downloadContentActionProvider);
    // Unlike the other action-module entries except find-and-delete, this one is cached, so the
    // mark-error-as-handled key yields one instance for the component's life.
    this.providesRecoverNetworkErrorActionProvider = DoubleCheck.provider(ActionModule_ProvidesRecoverNetworkErrorActionFactory.create(builder.actionModule, providesLocalDownloadStoreProvider, markAsHandledModelProvider));
    this.providesAuthenticationInfoProvider = ExternalDepsModule_ProvidesAuthenticationInfoFactory.create(builder.externalDepsModule);
    this.findAndDeleteRemoteDownloadProvider = DoubleCheck.provider(FindAndDeleteRemoteDownload_Factory.create(MembersInjectors.<FindAndDeleteRemoteDownload>noOp(), providesEventRequestSenderProvider, providesAuthenticationInfoProvider, providesLocalDownloadStoreProvider, providesRemoteDownloadStoreProvider, syncRemoteDownloadsModelProvider, markAsHandledModelProvider));
    // Both the action and its module wrapper are cached, so the find-and-delete key yields the
    // same object on every request.
    this.providesFindAndDeleteRemoteDownloadProvider = DoubleCheck.provider(ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory.create(builder.actionModule, findAndDeleteRemoteDownloadProvider));
    // The 22 passed to newMapBuilder equals the count of puts. Keys mix underscores and hyphens,
    // and a String-keyed map compares whole keys, so download-failed and download_failed would be
    // different entries. Adding an action means a new field, a create call above and a put here.
    this.mapOfStringAndProviderOfParametrizedActionProvider = MapBuilder.<String, Provider<ParametrizedAction>>newMapBuilder(22).put("start_download_process", providesStartDownloadActionProvider).put("report_download_create_event_to_server", providesInitActionProvider).put("report_download_start_event_to_server", providesStartClassicActionProvider).put("report_download_progress_event_to_server", providesReportDownloadProgressProvider).put("report_download_done_event_to_server", providesReportDoneStateActionProvider).put("report_license_granted", providesReportLicenseGrantedActionProvider).put("report_license_baned", providesReportLicenseBanedActionProvider).put("report_download_delete_event_to_server", providesReportDeleteActionProvider).put("report_download_playing_event_to_server", providesReportPlayingActionProvider).put("acquire_license_id_from_server", providesLicenseAcquisitionActionProvider).put("download-failed", providesDownloadFailedActionProvider).put("schedule_long_term_expiration", providesScheduleLongTermExpirationActionProvider).put("schedule_immediate_action", providesScheduleImmediateActionProvider).put("schedule_sync_all_downloads", providesSyncAllActionProvider).put("delete-local-download", providesDeleteLocalDownloadActionProvider).put("expire-local-download", providesExpireLocalDownloadActionProvider).put("mark-as-playing", providesMarkAsPlayingActionProvider).put("try_to_delete_local_download", providesDeleteLocalDownloadProvider).put("recover-download", providesRecoverDownloadProvider).put("resume_downloading_content", providesModularResumeDownloadContentProvider).put("mark-error-as-handled", providesRecoverNetworkErrorActionProvider).put("find-and-delete-remote-download", providesFindAndDeleteRemoteDownloadProvider).build();
    this.mapOfStringAndParametrizedActionProvider = ProviderMaps.unwrap(mapOfStringAndProviderOfParametrizedActionProvider);
    this.providesActionMonitorProvider = ExternalDepsModule_ProvidesActionMonitorFactory.create(builder.externalDepsModule);
    // ActionFactory is cached. It takes the action map and action monitor through its constructor
    // and the resolver set through its member injector; only the event consumer provider uses it.
    this.actionFactoryProvider = DoubleCheck.provider(ActionFactory_Factory.create(actionFactoryMembersInjector, mapOfStringAndParametrizedActionProvider, providesActionMonitorProvider));
    // Left uncached, so the consumer and job handler bindings below each start their own get on
    // it.
    this.downloadEventConsumerProvider = DownloadEventConsumer_Factory.create(actionFactoryProvider);
    // Cached per component, so repeated downloadsEventConsumer() calls return the first consumer
    // built.
    this.providesConsumerProvider = DoubleCheck.provider(EventModule_ProvidesConsumerFactory.create(builder.eventModule, downloadEventConsumerProvider));
    // Uses the same uncached consumer provider as the line above but keeps its own cache, separate
    // from the bus consumer's.
    this.providesJobEventHandlerProvider = DoubleCheck.provider(EventModule_ProvidesJobEventHandlerFactory.create(builder.eventModule, downloadEventConsumerProvider));
  }

  @Override
  public EventBus.EventConsumer downloadsEventConsumer() {  
    // The first call pulls the chain from the event module down to the external dependencies;
    // later calls return the cached consumer.
    return providesConsumerProvider.get();
  }

  @Override
  public JobEventHandler jobEventHandler() {  
    // The job handler reaches ActionFactory and other cached objects through the same DoubleCheck
    // providers as the bus consumer, so those objects are shared between the two.
    return providesJobEventHandlerProvider.get();
  }

  /**
   * Collects modules before the component exists. Its fields stay null until a setter or build()
   * fills them.
   */
  public static final class Builder {
    private ExternalDepsModule externalDepsModule;

    private ActionModule actionModule;

    private EventModule eventModule;

    private DownloadStateModule downloadStateModule;

    private Builder() {  
    }

    /**
     * A missing external module fails with IllegalStateException naming its class, while the other
     * three modules are constructed with no arguments. The defaults are stored on the builder, so
     * a second build() reuses those module objects but returns a new component with its own
     * caches.
     */
    public DownloadCoreComponent build() {  
      // Required because every external binding reads it, and no fallback is created for it.
      if (externalDepsModule == null) {
        throw new IllegalStateException(ExternalDepsModule.class.getCanonicalName() + " must be set");
      }
      // The state, action and event modules are defaulted only when unset, so a module passed
      // through its setter is kept.
      if (downloadStateModule == null) {
        this.downloadStateModule = new DownloadStateModule();
      }
      if (actionModule == null) {
        this.actionModule = new ActionModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      return new DaggerDownloadCoreComponent(this);
    }

    /**
     * Setters reject null through checkNotNull, which throws NullPointerException, so a null
     * module never reaches build(). Each returns the builder for chaining, and a later call
     * replaces an earlier module.
     */
    public Builder externalDepsModule(ExternalDepsModule externalDepsModule) {  
      this.externalDepsModule = Preconditions.checkNotNull(externalDepsModule);
      return this;
    }

    public Builder actionModule(ActionModule actionModule) {  
      this.actionModule = Preconditions.checkNotNull(actionModule);
      return this;
    }

    public Builder eventModule(EventModule eventModule) {  
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public Builder downloadStateModule(DownloadStateModule downloadStateModule) {  
      this.downloadStateModule = Preconditions.checkNotNull(downloadStateModule);
      return this;
    }
  }
}

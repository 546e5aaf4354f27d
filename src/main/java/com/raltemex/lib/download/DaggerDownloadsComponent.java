/*
 * Builds the download subsystem's object graph with Dagger's internal providers. A Builder
 * collects five modules, and DownloadsComponentImpl wires them into Provider fields during
 * construction, so no object is created until some provider's get() runs. Providers wrapped in
 * DoubleCheck create their object once and then return that same instance for the component's
 * lifetime; unwrapped ones build a new object on every get(). Two DelegateFactory placeholders
 * break dependency cycles around the download manager and the merged download state. Named
 * ParametrizedAction providers are collected into a string-keyed map for the ActionFactory, and
 * the event consumer, the two event buses and the EventManager are layered on top of it.
 */
package com.raltemex.lib.download;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.raltemex.lib.MyDownloadService;
import com.raltemex.lib.MyDownloadServiceMembersInjector;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.analytics.factory.AnalyticsContextProvider;
import com.raltemex.lib.analytics.factory.AnalyticsFactoryProvider;
import com.raltemex.lib.analytics.factory.GenericEventFactory;
import com.raltemex.lib.analytics.factory.LogEventFactory;
import com.raltemex.lib.bus.EventBus;
import com.raltemex.lib.bus.Producer;
import com.raltemex.lib.bus.Subscriber;
import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.download.alarm.DownloadAlarmReceiver;
import com.raltemex.lib.download.alarm.DownloadAlarmReceiver_MembersInjector;
import com.raltemex.lib.download.client.ActionMonitor;
import com.raltemex.lib.download.client.DownloadTaskBuilder;
import com.raltemex.lib.download.client.DownloadTaskBuilder_Factory;
import com.raltemex.lib.download.client.Downloads;
import com.raltemex.lib.download.client.LocalDownload;
import com.raltemex.lib.download.client.QueryBuilder;
import com.raltemex.lib.download.client.QueryBuilder_Factory;
import com.raltemex.lib.download.downloader.AndroidDownloadFileStateRepo;
import com.raltemex.lib.download.downloader.AndroidDownloadFileStateRepo_Factory;
import com.raltemex.lib.download.downloader.ContentDirFactory;
import com.raltemex.lib.download.downloader.ContentDirFactory_Factory;
import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.downloader.DownloadsPauseHelper;
import com.raltemex.lib.download.downloader.DownloadsPauseHelper_Factory;
import com.raltemex.lib.download.downloader.MediaScanner;
import com.raltemex.lib.download.downloader.MediaScanner_Factory;
import com.raltemex.lib.download.downloader.ModularDownloadSession;
import com.raltemex.lib.download.downloader.ModularDownloadSession_Factory;
import com.raltemex.lib.download.downloader.ShowmaxDownloader;
import com.raltemex.lib.download.downloader.ShowmaxDownloader_Factory;
import com.raltemex.lib.download.drm.LicenseAcquisitionService;
import com.raltemex.lib.download.event.DownloadDataCollector;
import com.raltemex.lib.download.event.DownloadDataCollector_Factory;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.event.DownloadEventLogger_Factory;
import com.raltemex.lib.download.event.FilesDownloadLogger;
import com.raltemex.lib.download.event.FilesDownloadLogger_Factory;
import com.raltemex.lib.download.job.DownloadsJetpackWorker;
import com.raltemex.lib.download.job.DownloadsJetpackWorker_MembersInjector;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.net.ApiServiceFactory;
import com.raltemex.lib.download.net.MetadataApi;
import com.raltemex.lib.download.net.MetadataApi_Factory;
import com.raltemex.lib.download.net.SyncApi;
import com.raltemex.lib.download.net.SyncApi_Factory;
import com.raltemex.lib.download.room.DownloadsDatabase;
import com.raltemex.lib.download.sam.ActionFactory;
import com.raltemex.lib.download.sam.ActionFactory_Factory;
import com.raltemex.lib.download.sam.DeleteLocalDownloadContentModel;
import com.raltemex.lib.download.sam.DeleteLocalDownloadContentModel_Factory;
import com.raltemex.lib.download.sam.DeleteLocalDownloadModel;
import com.raltemex.lib.download.sam.DeleteLocalDownloadModel_Factory;
import com.raltemex.lib.download.sam.DownloadChannels;
import com.raltemex.lib.download.sam.DownloadChannels_Factory;
import com.raltemex.lib.download.sam.DownloadConditions;
import com.raltemex.lib.download.sam.DownloadConditions_Factory;
import com.raltemex.lib.download.sam.DownloadContentAction;
import com.raltemex.lib.download.sam.DownloadContentAction_Factory;
import com.raltemex.lib.download.sam.DownloadErrorFactory;
import com.raltemex.lib.download.sam.DownloadEventConsumer;
import com.raltemex.lib.download.sam.DownloadEventConsumer_Factory;
import com.raltemex.lib.download.sam.DownloadIsTerminated;
import com.raltemex.lib.download.sam.DownloadIsTerminated_Factory;
import com.raltemex.lib.download.sam.DownloadNetwork;
import com.raltemex.lib.download.sam.DownloadStateDetectors;
import com.raltemex.lib.download.sam.DownloadStateDetectors_Factory;
import com.raltemex.lib.download.sam.DownloadStateFactory;
import com.raltemex.lib.download.sam.DownloadStateFactory_Factory;
import com.raltemex.lib.download.sam.DownloadStateResolver;
import com.raltemex.lib.download.sam.DownloadStates;
import com.raltemex.lib.download.sam.DownloadStates_Factory;
import com.raltemex.lib.download.sam.DownloadStatusTracker;
import com.raltemex.lib.download.sam.DownloadStatusTracker_Factory;
import com.raltemex.lib.download.sam.DownloadsQueueWatcher;
import com.raltemex.lib.download.sam.DownloadsQueueWatcher_Factory;
import com.raltemex.lib.download.sam.DrmLicenseRequestFactory;
import com.raltemex.lib.download.sam.DrmLicenseRequestFactory_Factory;
import com.raltemex.lib.download.sam.DrmManager;
import com.raltemex.lib.download.sam.DrmManager_Factory;
import com.raltemex.lib.download.sam.DrmOfflineLicenseFactory;
import com.raltemex.lib.download.sam.DrmOfflineLicenseFactory_Factory;
import com.raltemex.lib.download.sam.EventProducers;
import com.raltemex.lib.download.sam.EventProducers_Factory;
import com.raltemex.lib.download.sam.EventRequestFactory;
import com.raltemex.lib.download.sam.EventRequestFactory_Factory;
import com.raltemex.lib.download.sam.EventsFactory_Factory;
import com.raltemex.lib.download.sam.ExpireLocalDownloadAction;
import com.raltemex.lib.download.sam.ExpireLocalDownloadAction_Factory;
import com.raltemex.lib.download.sam.FindAndDeleteRemoteDownload;
import com.raltemex.lib.download.sam.FindAndDeleteRemoteDownload_Factory;
import com.raltemex.lib.download.sam.LicenseAcquisitionAction;
import com.raltemex.lib.download.sam.LicenseAcquisitionAction_Factory;
import com.raltemex.lib.download.sam.LicenseAcquisitionModel;
import com.raltemex.lib.download.sam.LicenseAcquisitionModel_Factory;
import com.raltemex.lib.download.sam.MarkAsDeletingModel;
import com.raltemex.lib.download.sam.MarkAsDeletingModel_Factory;
import com.raltemex.lib.download.sam.MarkAsHandledModel;
import com.raltemex.lib.download.sam.MarkAsHandledModel_Factory;
import com.raltemex.lib.download.sam.MigrateMasterUserId;
import com.raltemex.lib.download.sam.MigrateMasterUserId_Factory;
import com.raltemex.lib.download.sam.ParametrizedAction;
import com.raltemex.lib.download.sam.RefreshVariantModel;
import com.raltemex.lib.download.sam.RefreshVariantModel_Factory;
import com.raltemex.lib.download.sam.RefreshVariantUrlAction;
import com.raltemex.lib.download.sam.RefreshVariantUrlAction_Factory;
import com.raltemex.lib.download.sam.ReportProgressStateAction;
import com.raltemex.lib.download.sam.ReportProgressStateAction_Factory;
import com.raltemex.lib.download.sam.ScheduleLongTermModel;
import com.raltemex.lib.download.sam.ScheduleLongTermModel_Factory;
import com.raltemex.lib.download.sam.StartDownloadAction;
import com.raltemex.lib.download.sam.StartDownloadAction_Factory;
import com.raltemex.lib.download.sam.SyncAllAction;
import com.raltemex.lib.download.sam.SyncAllAction_Factory;
import com.raltemex.lib.download.sam.SyncDownloadActionFactory;
import com.raltemex.lib.download.sam.SyncDownloadActionFactory_Factory;
import com.raltemex.lib.download.sam.SyncDownloadErrorModel;
import com.raltemex.lib.download.sam.SyncDownloadErrorModel_Factory;
import com.raltemex.lib.download.sam.SyncRemoteDownloadsModel;
import com.raltemex.lib.download.sam.SyncRemoteDownloadsModel_Factory;
import com.raltemex.lib.download.sam.ToMergedState;
import com.raltemex.lib.download.sam.ToMergedState_Factory;
import com.raltemex.lib.download.store.AssetNetworkRepository;
import com.raltemex.lib.download.store.AssetNetworkRepository_Factory;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions_Factory;
import com.raltemex.lib.download.store.RealmLocalDownloadStore;
import com.raltemex.lib.download.store.RealmLocalDownloadStore_Factory;
import com.raltemex.lib.download.store.RealmRemoteDownloadStore;
import com.raltemex.lib.download.store.RealmRemoteDownloadStore_Factory;
import com.raltemex.lib.download.store.RemainingDownloadsRepository;
import com.raltemex.lib.download.store.RemainingDownloadsRepository_Factory;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.AdIdsProvider;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.AppSession_Factory;
import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.info.BatteryInfo_Factory;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.ConnectionTypeInfo_Factory;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.DeviceCode_Factory;
import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.info.EnvironmentInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.NetworkInfo;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.DeviceConfiguration_Factory;
import com.raltemex.lib.utils.PictureInPictureMode;
import com.raltemex.lib.utils.PictureInPictureMode_Factory;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;
import com.squareup.moshi.Moshi;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerDownloadsComponent {
  /**
   * Private so the class is never instantiated; the graph is reached only through builder().
   */
  private DaggerDownloadsComponent() {
  }

  /**
   * Each call returns an independent Builder, and each built component holds its own set of
   * DoubleCheck singletons. Two components therefore never share a download manager, database or
   * event bus instance through this code.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before build(). ClientModule and NetworkModule have no default and must
   * be set by the caller. The other three are optional and are created with their no-argument
   * constructors when left unset.
   */
  public static final class Builder {
    /**
     * Optional module; build() fills it with a new default instance if no setter supplied one.
     */
    private AcquisitionModule acquisitionModule;

    private ActionModule actionModule;

    /**
     * Required module; build() fails if it is still null.
     */
    private ClientModule clientModule;

    private DownloadStateModule downloadStateModule;

    /**
     * Required module, like clientModule; it supplies Moshi, the OkHttp client, the API service
     * factory and the download network.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Validates the two required modules, then fills in defaults for the rest. The defaults are
     * stored back into the builder fields, so a second build() on the same builder reuses those
     * module instances but still creates a separate component with fresh singletons.
     */
    public DownloadsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming ClientModule.class when
      // clientModule was never set. The check on the next line does the same for NetworkModule, so
      // a missing required module fails here rather than later inside a provider.
      Preconditions.checkBuilderRequirement(clientModule, ClientModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // The three defaulting branches below run only when the matching setter was not called; an
      // explicitly supplied module always wins.
      if (acquisitionModule == null) {
        this.acquisitionModule = new AcquisitionModule();
      }
      if (downloadStateModule == null) {
        this.downloadStateModule = new DownloadStateModule();
      }
      if (actionModule == null) {
        this.actionModule = new ActionModule();
      }
      // The constructor takes its arguments by position in the order client, network, acquisition,
      // download state, action, which differs from the field order above. Any reordering must keep
      // both sides in step.
      return new DownloadsComponentImpl(clientModule, networkModule, acquisitionModule, downloadStateModule, actionModule);
    }

    public Builder clientModule(ClientModule clientModule) {
      // checkNotNull throws NullPointerException on a null argument, so a setter cannot be used to
      // clear a module. A later call replaces an earlier one, and returning this allows chained
      // calls.
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Lets a caller supply its own AcquisitionModule in place of the default that build() would
     * otherwise create. The same pattern applies to the two setters below.
     */
    public Builder acquisitionModule(AcquisitionModule acquisitionModule) {
      this.acquisitionModule = Preconditions.checkNotNull(acquisitionModule);
      return this;
    }

    public Builder downloadStateModule(DownloadStateModule downloadStateModule) {
      this.downloadStateModule = Preconditions.checkNotNull(downloadStateModule);
      return this;
    }

    public Builder actionModule(ActionModule actionModule) {
      this.actionModule = Preconditions.checkNotNull(actionModule);
      return this;
    }
  }

  /**
   * Holds one Provider field per binding, wires them all in the constructor, and serves objects
   * through the DownloadsComponent accessors and inject methods. Building a provider is cheap; the
   * real objects appear only when get() is first called on them.
   */
  public static final class DownloadsComponentImpl implements DownloadsComponent {
    /**
     * These Provider fields are assigned during construction by initialize and initialize2. A
     * factory captures the Provider references it receives at create time, so each field must be
     * assigned before any later line passes it along.
     */
    private Provider<ActionFactory> actionFactoryProvider;
    private Provider<AndroidDownloadFileStateRepo> androidDownloadFileStateRepoProvider;
    private Provider<AppSession> appSessionProvider;
    private Provider<AssetNetworkRepository> assetNetworkRepositoryProvider;
    private Provider<BatteryInfo> batteryInfoProvider;
    private Provider<ClientChannel> clientChannelProvider;
    private Provider<ConnectionTypeInfo> connectionTypeInfoProvider;
    private Provider<ContentDirFactory> contentDirFactoryProvider;
    private Provider<DeleteLocalDownloadContentModel> deleteLocalDownloadContentModelProvider;
    private Provider<DeleteLocalDownloadModel> deleteLocalDownloadModelProvider;
    private Provider<DeviceCode> deviceCodeProvider;
    private Provider<DeviceConfiguration> deviceConfigurationProvider;
    private Provider<DownloadChannels> downloadChannelsProvider;
    private Provider<DownloadConditions> downloadConditionsProvider;
    private Provider<DownloadContentAction> downloadContentActionProvider;
    private Provider<DownloadDataCollector> downloadDataCollectorProvider;
    private Provider<DownloadEventConsumer> downloadEventConsumerProvider;
    private Provider<DownloadEventLogger> downloadEventLoggerProvider;
    private Provider<DownloadIsTerminated> downloadIsTerminatedProvider;
    private Provider<DownloadNotificationManager> downloadNotificationManagerProvider;
    private Provider<DownloadStateDetectorFactory> downloadStateDetectorFactoryProvider;
    private Provider<DownloadStateDetectors> downloadStateDetectorsProvider;
    private Provider<DownloadStateFactory> downloadStateFactoryProvider;
    private Provider<DownloadStates> downloadStatesProvider;
    private Provider<DownloadStatusTracker> downloadStatusTrackerProvider;
    private Provider<DownloadTaskBuilder> downloadTaskBuilderProvider;
    private Provider<DownloadsFactory> downloadsFactoryProvider;
    private Provider<DownloadsImpl> downloadsImplProvider;
    private Provider<DownloadsPauseHelper> downloadsPauseHelperProvider;
    private Provider<DownloadsPreconditions> downloadsPreconditionsProvider;
    private Provider<DownloadsQueueWatcher> downloadsQueueWatcherProvider;
    private Provider<DownloadsRepoApiImpl> downloadsRepoApiImplProvider;
    private Provider<DownloadsUserApi> downloadsUserApiProvider;
    private Provider<DrmLicenseRequestFactory> drmLicenseRequestFactoryProvider;
    private Provider<DrmManager> drmManagerProvider;
    private Provider<DrmOfflineLicenseFactory> drmOfflineLicenseFactoryProvider;
    private Provider<EventManager> eventManagerProvider;
    private Provider<EventProducers> eventProducersProvider;
    private Provider<EventRequestFactory> eventRequestFactoryProvider;
    private Provider<ExpireLocalDownloadAction> expireLocalDownloadActionProvider;
    private Provider<FilesDownloadLogger> filesDownloadLoggerProvider;
    private Provider<FindAndDeleteRemoteDownload> findAndDeleteRemoteDownloadProvider;
    private Provider<LogEventFactory> generalLogEventFactoryProvider;
    private Provider<GenericEventFactory> genericEventFactoryProvider;
    private Provider<LicenseAcquisitionAction> licenseAcquisitionActionProvider;
    private Provider<LicenseAcquisitionModel> licenseAcquisitionModelProvider;
    private Provider<LocalDownloadUpdateActions> localDownloadUpdateActionsProvider;
    private Provider<LocalizedMessages> localizedMessagesProvider;
    private Provider<LogActionMonitor> logActionMonitorProvider;
    /**
     * Provider of the action map consumed by ActionFactory. Its 25 string keys are listed where it
     * is assigned in initialize2.
     */
    private Provider<Map<String, ParametrizedAction>> mapOfStringAndParametrizedActionProvider;
    private Provider<MarkAsDeletingModel> markAsDeletingModelProvider;
    private Provider<MarkAsHandledModel> markAsHandledModelProvider;
    private Provider<MediaScanner> mediaScannerProvider;
    private Provider<MetadataApi> metadataApiProvider;
    private Provider<MigrateMasterUserId> migrateMasterUserIdProvider;
    private Provider<ModularDownloadSession> modularDownloadSessionProvider;
    private Provider<PauseReasonMapper> pauseReasonMapperProvider;
    private Provider<PictureInPictureMode> pictureInPictureModeProvider;
    private Provider<AdIdsProvider> provideAdIdsProvider;
    private Provider<DownloadNetwork> provideDownloadNetworkProvider;
    private Provider<Downloads> provideDownloadsProvider;
    private Provider<ErrorMapper> provideErrorCodeMapperProvider;
    private Provider<StandaloneDatabaseProvider> provideExoDatabaseProvider;
    private Provider<Moshi> provideMoshiProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<ParametrizedAction> provideProcessDownloadingProvider;
    private Provider<DownloadsDatabase> provideRoomDbProvider;
    private Provider<ShowmaxDatabase> provideShowmaxDatabaseProvider;
    /**
     * Holds a DelegateFactory, not a plain provider, because the download manager sits on a
     * dependency cycle. Its real provider is attached partway through initialize.
     */
    private Provider<DownloadManager> provideShowmaxDownloadManagerProvider;
    private Provider<SimpleCache> provideSimpleCacheProvider;
    private Provider<WorkManager> provideWorkManagerProvider;
    private Provider<ActionMonitor> providesActionMonitorProvider;
    private Provider<Set<DownloadStateResolver>> providesAllStatesProvider;
    private Provider<ApiServiceFactory> providesApiServiceFactoryProvider;
    private Provider<ClientChannel> providesClientChannelProvider;
    private Provider<EventBus> providesClientEventBusProvider;
    private Provider<Producer> providesClientPublisherProvider;
    private Provider<ClientChannel> providesComputationChannelProvider;
    private Provider<EventBus> providesComputationEventBusProvider;
    private Provider<Producer> providesComputationPublisherProvider;
    private Provider<Subscriber.Consumer> providesConsumerProvider;
    private Provider<Context> providesContextProvider;
    private Provider<Producer> providesDefaultPublisherProvider;
    private Provider<DownloadStateResolver> providesDeleteDownloadStateProvider;
    private Provider<ParametrizedAction> providesDeleteLocalDownloadActionProvider;
    private Provider<ParametrizedAction> providesDeleteLocalDownloadProvider;
    private Provider<DeviceInfo> providesDeviceInfoProvider;
    private Provider<DownloadErrorFactory> providesDownloadErrorFactoryProvider;
    private Provider<DownloadFileStateRepo> providesDownloadFileStateRepoProvider;
    private Provider<CollectionEntityMapper<LocalDownload, ApiHolder>> providesDownloadMapperProvider;
    /**
     * Also a DelegateFactory, because the merged state store and the download preconditions reach
     * each other through a chain of other bindings.
     */
    private Provider<DownloadMergedStateStore> providesDownloadMergedStateProvider;
    private Provider<DownloadStateResolver> providesDownloadingDownloadStateProvider;
    private Provider<InfoProvider> providesDownloadsConfigProvider;
    private Provider<EnvironmentInfo> providesEnvironmentInfoProvider;
    private Provider<EventLogger> providesEventLoggerProvider;
    private Provider<ParametrizedAction> providesExpireLocalDownloadActionProvider;
    private Provider<ParametrizedAction> providesFindAndDeleteRemoteDownloadProvider;
    private Provider<ParametrizedAction> providesInitActionProvider;
    private Provider<JobScheduler> providesJobSchedulerProvider;
    private Provider<ParametrizedAction> providesLicenseAcquisitionActionProvider;
    private Provider<LicenseAcquisitionService> providesLicenseAcquisitionServiceProvider;
    private Provider<LocalDownloadStore> providesLocalDownloadStoreProvider;
    private Provider<AppLogger> providesLoggerProvider;
    private Provider<ParametrizedAction> providesMarkAsPlayingActionProvider;
    private Provider<ParametrizedAction> providesMigrateMasterUserIdProvider;
    private Provider<ParametrizedAction> providesModularResumeDownloadContentProvider;
    private Provider<NetworkInfo> providesNetworkInfoProvider;
    private Provider<DownloadStateResolver> providesNewDownloadStateProvider;
    private Provider<DownloadStateResolver> providesPlayingDownloadStateProvider;
    private Provider<RemoteDownloadStore> providesRealmRemoteDownloadStoreProvider;
    private Provider<ParametrizedAction> providesRecoverDeletingProvider;
    private Provider<ParametrizedAction> providesRecoverDownloadProvider;
    private Provider<DownloadStateResolver> providesRecoverDownloadStateProvider;
    private Provider<ParametrizedAction> providesRecoverNetworkErrorActionProvider;
    private Provider<ParametrizedAction> providesRefreshVariantUrlProvider;
    private Provider<ParametrizedAction> providesReportDeleteActionProvider;
    private Provider<ParametrizedAction> providesReportDoneStateActionProvider;
    private Provider<ParametrizedAction> providesReportDownloadProgressProvider;
    private Provider<ParametrizedAction> providesReportExpireActionProvider;
    private Provider<ParametrizedAction> providesReportLicenseBanedActionProvider;
    private Provider<ParametrizedAction> providesReportLicenseGrantedActionProvider;
    private Provider<ParametrizedAction> providesReportPlayingActionProvider;
    private Provider<ParametrizedAction> providesStartClassicActionProvider;
    private Provider<ParametrizedAction> providesStartDownloadActionProvider;
    private Provider<ParametrizedAction> providesStartDownloadingFilesProvider;
    private Provider<ParametrizedAction> providesSyncAllActionProvider;
    private Provider<UserLeanbackDetector> providesUserLeanbackDetectorProvider;
    private Provider<QueryBuilder> queryBuilderProvider;
    private Provider<RealmLocalDownloadStore> realmLocalDownloadStoreProvider;
    private Provider<RealmRemoteDownloadStore> realmRemoteDownloadStoreProvider;
    private Provider<RefreshVariantModel> refreshVariantModelProvider;
    private Provider<RefreshVariantUrlAction> refreshVariantUrlActionProvider;
    private Provider<RemainingDownloadsRepository> remainingDownloadsRepositoryProvider;
    private Provider<ReportProgressStateAction> reportProgressStateActionProvider;
    private Provider<ScheduleLongTermModel> scheduleLongTermModelProvider;
    private Provider<ServerDatesMapper> serverDatesMapperProvider;
    private Provider<ShowmaxDownloader> showmaxDownloaderProvider;
    private Provider<StartDownloadAction> startDownloadActionProvider;
    private Provider<StateMapperFactory> stateMapperFactoryProvider;
    private Provider<SyncAllAction> syncAllActionProvider;
    private Provider<SyncApi> syncApiProvider;
    private Provider<SyncDownloadActionFactory> syncDownloadActionFactoryProvider;
    private Provider<SyncDownloadErrorModel> syncDownloadErrorModelProvider;
    private Provider<SyncRemoteDownloadsModel> syncRemoteDownloadsModelProvider;
    private Provider<ToMergedState> toMergedStateProvider;
    private Provider<UserSessionStore> userSessionStoreProvider;
    private final DownloadsComponentImpl downloadsComponentImpl = this;
    /**
     * Kept because injectDownloadsJetpackWorker calls the module's logger method directly instead
     * of going through providesLoggerProvider.
     */
    private final ClientModule clientModule;

    private DownloadsComponentImpl(ClientModule clientModuleParam, NetworkModule networkModuleParam,
        AcquisitionModule acquisitionModuleParam, DownloadStateModule downloadStateModuleParam,
        ActionModule actionModuleParam) {
      // Stored before the initialize calls; only the worker injection reads it afterwards.
      this.clientModule = clientModuleParam;
      // initialize must run before initialize2. The second method reads fields set by the first,
      // such as providesLoggerProvider, providesLocalDownloadStoreProvider and
      // syncDownloadActionFactoryProvider, and swapping the calls would hand null providers to
      // factories.
      initialize(clientModuleParam, networkModuleParam, acquisitionModuleParam, downloadStateModuleParam, actionModuleParam);
      initialize2(clientModuleParam, networkModuleParam, acquisitionModuleParam, downloadStateModuleParam, actionModuleParam);
    }

    private void initialize(ClientModule clientModuleParam, NetworkModule networkModuleParam,
        AcquisitionModule acquisitionModuleParam, DownloadStateModule downloadStateModuleParam,
        ActionModule actionModuleParam) {
      // EventProducers is scoped and built over an EventsFactory provider. Each
      // EventsFactory_Factory.create() call in this class is passed unwrapped, so those consumers
      // are not handed a shared EventsFactory instance.
      this.eventProducersProvider = DoubleCheck.provider(EventProducers_Factory.create(EventsFactory_Factory.create()));
      // The user session store is scoped and created first because dozens of later bindings depend
      // on it. They all share one session store per component.
      this.userSessionStoreProvider = DoubleCheck.provider(ClientModule_UserSessionStoreFactory.create(clientModuleParam));
      // State detectors and DownloadStates are both scoped and both built over the shared session
      // store.
      this.downloadStateDetectorsProvider = DoubleCheck.provider(DownloadStateDetectors_Factory.create(userSessionStoreProvider));
      this.downloadStatesProvider = DoubleCheck.provider(DownloadStates_Factory.create(downloadStateDetectorsProvider));
      this.downloadStateFactoryProvider = DoubleCheck.provider(DownloadStateFactory_Factory.create(eventProducersProvider, downloadStatesProvider));
      // Not wrapped in DoubleCheck, so every get() calls the module's logger method again. Whether
      // that returns the same logger is up to ClientModule.
      this.providesLoggerProvider = ClientModule_ProvidesLoggerFactory.create(clientModuleParam);
      // Unscoped ClientChannel factory that takes an EventsFactory and the logger. The computation
      // channel here and the client channel later each memoize their own result from it, so the
      // two channels are distinct scoped bindings even though they share this source.
      this.clientChannelProvider = ClientChannel_Factory.create(EventsFactory_Factory.create(), providesLoggerProvider);
      this.providesComputationChannelProvider = DoubleCheck.provider(ClientModule_ProvidesComputationChannelFactory.create(clientModuleParam, clientChannelProvider));
      // The Room database is scoped. The remote and local stores, LocalDownloadUpdateActions and
      // the user-id migration all receive this one provider.
      this.provideRoomDbProvider = DoubleCheck.provider(ClientModule_ProvideRoomDbFactory.create(clientModuleParam));
      this.providesContextProvider = ClientModule_ProvidesContextFactory.create(clientModuleParam);
      this.providesUserLeanbackDetectorProvider = ClientModule_ProvidesUserLeanbackDetectorFactory.create(clientModuleParam);
      // Device configuration combines the Context with the leanback detector. It feeds analytics
      // and AssetNetworkRepository.
      this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfiguration_Factory.create(providesContextProvider, providesUserLeanbackDetectorProvider));
      this.connectionTypeInfoProvider = DoubleCheck.provider(ConnectionTypeInfo_Factory.create(providesContextProvider));
      this.deviceCodeProvider = DoubleCheck.provider(DeviceCode_Factory.create(providesContextProvider));
      this.appSessionProvider = DoubleCheck.provider(AppSession_Factory.create(deviceCodeProvider));
      this.providesEnvironmentInfoProvider = DoubleCheck.provider(ClientModule_ProvidesEnvironmentInfoFactory.create(clientModuleParam));
      this.pictureInPictureModeProvider = DoubleCheck.provider(PictureInPictureMode_Factory.create());
      this.provideAdIdsProvider = ClientModule_ProvideAdIdsProviderFactory.create(clientModuleParam);
      // Scoped analytics context factory assembled from eight inputs: device configuration,
      // session store, connection type, device code, app session, environment info,
      // picture-in-picture mode and ad ids. Both generalLogEventFactory() and
      // generalLogEventFactoryProvider build on this single instance.
      this.genericEventFactoryProvider = DoubleCheck.provider(AnalyticsContextProvider.create(deviceConfigurationProvider, userSessionStoreProvider, connectionTypeInfoProvider, deviceCodeProvider, appSessionProvider, providesEnvironmentInfoProvider, pictureInPictureModeProvider, provideAdIdsProvider));
      // The concrete remote store is scoped over the Room database.
      this.realmRemoteDownloadStoreProvider = DoubleCheck.provider(RealmRemoteDownloadStore_Factory.create(provideRoomDbProvider));
      // The RemoteDownloadStore interface binding is not memoized itself; it delegates through the
      // module to the scoped concrete store passed in.
      this.providesRealmRemoteDownloadStoreProvider = ClientModule_ProvidesRealmRemoteDownloadStoreFactory.create(clientModuleParam, realmRemoteDownloadStoreProvider);
      this.providesDownloadsConfigProvider = ClientModule_ProvidesDownloadsConfigFactory.create(clientModuleParam);
      this.batteryInfoProvider = DoubleCheck.provider(BatteryInfo_Factory.create(providesContextProvider));
      // Unscoped, so each get() builds a new collector from the remote store, the downloads config
      // and battery info. Its only consumer here is the scoped DownloadEventLogger below.
      this.downloadDataCollectorProvider = DownloadDataCollector_Factory.create(providesRealmRemoteDownloadStoreProvider, providesDownloadsConfigProvider, batteryInfoProvider);
      this.providesEventLoggerProvider = DoubleCheck.provider(ClientModule_ProvidesEventLoggerFactory.create(clientModuleParam));
      // Scoped download event logger combining the analytics context factory, the data collector
      // and the app's EventLogger. Many download steps below report through this one instance.
      this.downloadEventLoggerProvider = DoubleCheck.provider(DownloadEventLogger_Factory.create(genericEventFactoryProvider, downloadDataCollectorProvider, providesEventLoggerProvider));
      // The local store depends on the computation channel and on the download event logger. The
      // first get() on it therefore also builds the Room database, the analytics chain and the
      // computation channel.
      this.realmLocalDownloadStoreProvider = DoubleCheck.provider(RealmLocalDownloadStore_Factory.create(providesComputationChannelProvider, provideRoomDbProvider, downloadEventLoggerProvider, userSessionStoreProvider, providesLoggerProvider));
      // Unscoped interface binding over the scoped concrete local store. This is the most widely
      // injected binding in the graph.
      this.providesLocalDownloadStoreProvider = ClientModule_ProvidesLocalDownloadStoreFactory.create(clientModuleParam, realmLocalDownloadStoreProvider);
      this.provideExoDatabaseProvider = DoubleCheck.provider(ClientModule_ProvideExoDatabaseProviderFactory.create(clientModuleParam));
      this.mediaScannerProvider = DoubleCheck.provider(MediaScanner_Factory.create());
      this.contentDirFactoryProvider = DoubleCheck.provider(ContentDirFactory_Factory.create(providesContextProvider));
      // The SimpleCache is scoped and built from the ExoPlayer standalone database provider, the
      // media scanner and the content directory factory.
      this.provideSimpleCacheProvider = DoubleCheck.provider(ClientModule_ProvideSimpleCacheFactory.create(clientModuleParam, provideExoDatabaseProvider, mediaScannerProvider, contentDirFactoryProvider));
      this.providesNetworkInfoProvider = ClientModule_ProvidesNetworkInfoFactory.create(clientModuleParam);
      this.provideErrorCodeMapperProvider = DoubleCheck.provider(ClientModule_ProvideErrorCodeMapperFactory.create(clientModuleParam));
      // The download manager depends on providers created below, so its delegate is set later.
      this.provideShowmaxDownloadManagerProvider = new DelegateFactory<>();
      // Scoped client channel taken from the same unscoped ClientChannel source as the computation
      // channel on the line that sets providesComputationChannelProvider.
      this.providesClientChannelProvider = DoubleCheck.provider(ClientModule_ProvidesClientChannelFactory.create(clientModuleParam, clientChannelProvider));
      this.localizedMessagesProvider = DoubleCheck.provider(LocalizedMessages_Factory.create(providesContextProvider));
      this.serverDatesMapperProvider = DoubleCheck.provider(ServerDatesMapper_Factory.create(providesRealmRemoteDownloadStoreProvider));
      this.downloadStateDetectorFactoryProvider = DoubleCheck.provider(DownloadStateDetectorFactory_Factory.create());
      this.pauseReasonMapperProvider = DoubleCheck.provider(PauseReasonMapper_Factory.create());
      // State mapper factory combining the session store, localized messages, the server date
      // mapper, the detector factory, the pause reason mapper and the logger. It feeds the
      // LocalDownload-to-ApiHolder mapper on the next line.
      this.stateMapperFactoryProvider = DoubleCheck.provider(StateMapperFactory_Factory.create(userSessionStoreProvider, localizedMessagesProvider, serverDatesMapperProvider, downloadStateDetectorFactoryProvider, pauseReasonMapperProvider, providesLoggerProvider));
      this.providesDownloadMapperProvider = DoubleCheck.provider(ClientModule_ProvidesDownloadMapperFactory.create(clientModuleParam, stateMapperFactoryProvider));
      // Placeholder for the merged state store, created before the preconditions on the next line
      // and the repo API below capture it. Its real provider is attached only after the download
      // file state repo exists. Calling get() before that throws IllegalStateException.
      this.providesDownloadMergedStateProvider = new DelegateFactory<>();
      // The preconditions capture both placeholders: the merged state and the download manager.
      // This works because capturing a Provider does not call get().
      this.downloadsPreconditionsProvider = DoubleCheck.provider(DownloadsPreconditions_Factory.create(providesDownloadMergedStateProvider, contentDirFactoryProvider, provideShowmaxDownloadManagerProvider));
      this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
      // The API service factory reads the downloads config, the user session and Moshi. SyncApi,
      // MetadataApi, AssetNetworkRepository and license acquisition are all built on it.
      this.providesApiServiceFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesApiServiceFactoryFactory.create(networkModuleParam, providesDownloadsConfigProvider, userSessionStoreProvider, provideMoshiProvider));
      this.assetNetworkRepositoryProvider = DoubleCheck.provider(AssetNetworkRepository_Factory.create(providesContextProvider, provideMoshiProvider, provideOkHttpClientProvider, deviceConfigurationProvider, providesApiServiceFactoryProvider));
      // DownloadsFactory uses the computation channel, the local store, the download mapper, the
      // preconditions, the content directories and the asset repository.
      this.downloadsFactoryProvider = DoubleCheck.provider(DownloadsFactory_Factory.create(providesComputationChannelProvider, providesLocalDownloadStoreProvider, providesDownloadMapperProvider, downloadsPreconditionsProvider, contentDirFactoryProvider, assetNetworkRepositoryProvider));
      this.queryBuilderProvider = DoubleCheck.provider(QueryBuilder_Factory.create(userSessionStoreProvider));
      this.remainingDownloadsRepositoryProvider = DoubleCheck.provider(RemainingDownloadsRepository_Factory.create());
      // The repository API reads the merged state placeholder and the preconditions.
      // DownloadsUserApi wraps it with the session store on the next line.
      this.downloadsRepoApiImplProvider = DoubleCheck.provider(DownloadsRepoApiImpl_Factory.create(providesDownloadMergedStateProvider, providesDownloadMapperProvider, queryBuilderProvider, providesLocalDownloadStoreProvider, remainingDownloadsRepositoryProvider, downloadsPreconditionsProvider));
      this.downloadsUserApiProvider = DoubleCheck.provider(DownloadsUserApi_Factory.create(downloadsRepoApiImplProvider, userSessionStoreProvider));
      // DownloadsImpl receives both the client and the computation channel, together with the
      // factory and the user API. The module exposes it as Downloads on the next line.
      this.downloadsImplProvider = DoubleCheck.provider(DownloadsImpl_Factory.create(providesClientChannelProvider, providesComputationChannelProvider, downloadsFactoryProvider, downloadsUserApiProvider));
      this.provideDownloadsProvider = DoubleCheck.provider(ClientModule_ProvideDownloadsFactory.create(clientModuleParam, downloadsImplProvider));
      // The pause helper closes the download manager cycle. It captures the manager placeholder,
      // and it also depends on Downloads, which reaches back into the merged state placeholder
      // through the preconditions and the repo API.
      this.downloadsPauseHelperProvider = DoubleCheck.provider(DownloadsPauseHelper_Factory.create(providesContextProvider, provideShowmaxDownloadManagerProvider, provideDownloadsProvider));
      // Unscoped files logger combining the event logger, the error mapper, the pause helper and
      // the local store. The download manager factory below is its only consumer here.
      this.filesDownloadLoggerProvider = FilesDownloadLogger_Factory.create(downloadEventLoggerProvider, provideErrorCodeMapperProvider, downloadsPauseHelperProvider, providesLocalDownloadStoreProvider);
      // Attaches the real, scoped download manager provider to the placeholder. The cycle runs
      // manager to files logger to pause helper to manager placeholder. DelegateFactory accepts
      // one delegate only, so this line must not be repeated or moved before
      // filesDownloadLoggerProvider is assigned.
      DelegateFactory.setDelegate(provideShowmaxDownloadManagerProvider, DoubleCheck.provider(ClientModule_ProvideShowmaxDownloadManagerFactory.create(clientModuleParam, provideExoDatabaseProvider, provideSimpleCacheProvider, providesNetworkInfoProvider, providesDownloadsConfigProvider, filesDownloadLoggerProvider)));
      // File state repo over the manager and the pause helper. The interface binding on the next
      // line is what the merged state and the deletion and refresh steps use.
      this.androidDownloadFileStateRepoProvider = DoubleCheck.provider(AndroidDownloadFileStateRepo_Factory.create(provideShowmaxDownloadManagerProvider, downloadsPauseHelperProvider));
      this.providesDownloadFileStateRepoProvider = ClientModule_ProvidesDownloadFileStateRepoFactory.create(clientModuleParam, androidDownloadFileStateRepoProvider);
      // Resolves the second cycle. The merged state combines the local store, the remote store and
      // the file state repo, so it can be attached only now that
      // providesDownloadFileStateRepoProvider is set.
      DelegateFactory.setDelegate(providesDownloadMergedStateProvider, DoubleCheck.provider(DownloadStateModule_ProvidesDownloadMergedStateFactory.create(downloadStateModuleParam, providesLocalDownloadStoreProvider, providesRealmRemoteDownloadStoreProvider, providesDownloadFileStateRepoProvider)));
      // The first of five state resolvers built the same way from the state factory, the merged
      // state and the logger. The others are recover, delete, playing and downloading, and all
      // five are gathered into one set near the end of initialize2.
      this.providesNewDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesNewDownloadStateFactory.create(downloadStateModuleParam, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
      this.startDownloadActionProvider = DoubleCheck.provider(StartDownloadAction_Factory.create(providesNewDownloadStateProvider, providesLocalDownloadStoreProvider));
      // ActionModule wrappers like this one are not wrapped in DoubleCheck unless noted, so the
      // map built later asks the module for the action each time the map itself is built. The
      // wrapped StartDownloadAction underneath stays a single instance.
      this.providesStartDownloadActionProvider = ActionModule_ProvidesStartDownloadActionFactory.create(actionModuleParam, startDownloadActionProvider);
      this.syncApiProvider = DoubleCheck.provider(SyncApi_Factory.create(providesApiServiceFactoryProvider));
      this.provideWorkManagerProvider = ClientModule_ProvideWorkManagerFactory.create(clientModuleParam);
      this.providesJobSchedulerProvider = ClientModule_ProvidesJobSchedulerFactory.create(clientModuleParam, provideWorkManagerProvider);
      // Long-term scheduling uses the JobScheduler, which ClientModule builds from a WorkManager
      // provider, plus the remote store, the computation channel and the logger.
      this.scheduleLongTermModelProvider = DoubleCheck.provider(ScheduleLongTermModel_Factory.create(providesJobSchedulerProvider, EventsFactory_Factory.create(), providesRealmRemoteDownloadStoreProvider, providesComputationChannelProvider, providesLoggerProvider));
      this.syncRemoteDownloadsModelProvider = DoubleCheck.provider(SyncRemoteDownloadsModel_Factory.create(providesRealmRemoteDownloadStoreProvider, providesLocalDownloadStoreProvider, userSessionStoreProvider, providesLoggerProvider));
      this.localDownloadUpdateActionsProvider = DoubleCheck.provider(LocalDownloadUpdateActions_Factory.create(provideRoomDbProvider));
      this.providesDownloadErrorFactoryProvider = DoubleCheck.provider(ClientModule_ProvidesDownloadErrorFactoryFactory.create(clientModuleParam, downloadEventLoggerProvider));
      // The sync error model feeds error handling back into the new-download state and into remote
      // download sync, and uses the error factory built over the download event logger.
      this.syncDownloadErrorModelProvider = DoubleCheck.provider(SyncDownloadErrorModel_Factory.create(localDownloadUpdateActionsProvider, providesDownloadErrorFactoryProvider, providesNewDownloadStateProvider, syncRemoteDownloadsModelProvider));
      this.providesRecoverDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesRecoverDownloadStateFactory.create(downloadStateModuleParam, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
      this.markAsHandledModelProvider = DoubleCheck.provider(MarkAsHandledModel_Factory.create(localDownloadUpdateActionsProvider, providesRecoverDownloadStateProvider));
      this.deleteLocalDownloadModelProvider = DeleteLocalDownloadModel_Factory.create(localDownloadUpdateActionsProvider, assetNetworkRepositoryProvider);
      // Central factory for server sync, combining the sync API, scheduling, remote sync, error
      // handling, local updates, mark-as-handled, the new-download state, the remote store, the
      // remaining-downloads repository, local deletion and the logger. Every report_* action and
      // the create and start report actions are built on it.
      this.syncDownloadActionFactoryProvider = DoubleCheck.provider(SyncDownloadActionFactory_Factory.create(syncApiProvider, scheduleLongTermModelProvider, syncRemoteDownloadsModelProvider, syncDownloadErrorModelProvider, localDownloadUpdateActionsProvider, markAsHandledModelProvider, providesNewDownloadStateProvider, providesRealmRemoteDownloadStoreProvider, remainingDownloadsRepositoryProvider, deleteLocalDownloadModelProvider, providesLoggerProvider));
      this.providesDeviceInfoProvider = ClientModule_ProvidesDeviceInfoFactory.create(clientModuleParam);
      // The event request factory uses device info. It is shared by all report actions.
      this.eventRequestFactoryProvider = DoubleCheck.provider(EventRequestFactory_Factory.create(providesDeviceInfoProvider));
      // Create-event and start-event reporting receive the same three inputs: the sync action
      // factory, the local store and the event request factory. The module method decides which
      // server event each one sends.
      this.providesInitActionProvider = ActionModule_ProvidesInitActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesStartClassicActionProvider = ActionModule_ProvidesStartClassicActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.downloadConditionsProvider = DoubleCheck.provider(DownloadConditions_Factory.create(providesLocalDownloadStoreProvider));
      // The modular download session holds ten dependencies, including the download manager
      // placeholder, the download conditions and the pause helper. The downloader on the next line
      // is built over it.
      this.modularDownloadSessionProvider = DoubleCheck.provider(ModularDownloadSession_Factory.create(provideShowmaxDownloadManagerProvider, providesContextProvider, providesRealmRemoteDownloadStoreProvider, downloadConditionsProvider, localDownloadUpdateActionsProvider, providesLocalDownloadStoreProvider, downloadEventLoggerProvider, contentDirFactoryProvider, downloadsPauseHelperProvider, provideErrorCodeMapperProvider));
      this.showmaxDownloaderProvider = DoubleCheck.provider(ShowmaxDownloader_Factory.create(providesLocalDownloadStoreProvider, modularDownloadSessionProvider, providesLoggerProvider));
      this.toMergedStateProvider = DoubleCheck.provider(ToMergedState_Factory.create(providesLocalDownloadStoreProvider, providesRealmRemoteDownloadStoreProvider));
      this.downloadIsTerminatedProvider = DoubleCheck.provider(DownloadIsTerminated_Factory.create(userSessionStoreProvider));
      this.downloadsQueueWatcherProvider = DoubleCheck.provider(DownloadsQueueWatcher_Factory.create());
      // DownloadChannels joins the downloader, an EventsFactory, the logger, the merged-state
      // conversion, the termination check, the conditions and the queue watcher. The queue watcher
      // instance is scoped and also given to DownloadContentAction.
      this.downloadChannelsProvider = DoubleCheck.provider(DownloadChannels_Factory.create(showmaxDownloaderProvider, EventsFactory_Factory.create(), providesLoggerProvider, toMergedStateProvider, downloadIsTerminatedProvider, downloadConditionsProvider, downloadsQueueWatcherProvider));
      this.providesComputationPublisherProvider = DoubleCheck.provider(ClientModule_ProvidesComputationPublisherFactory.create(clientModuleParam, providesComputationChannelProvider));
      // Unscoped default publisher that the module derives from the scoped computation publisher.
      this.providesDefaultPublisherProvider = ClientModule_ProvidesDefaultPublisherFactory.create(clientModuleParam, providesComputationPublisherProvider);
      this.downloadStatusTrackerProvider = DoubleCheck.provider(DownloadStatusTracker_Factory.create(downloadChannelsProvider, providesDefaultPublisherProvider));
      // DownloadContentAction is scoped. The start_downloading_files and
      // resume_downloading_content map entries are each built by their own ActionModule method
      // over this same instance.
      this.downloadContentActionProvider = DoubleCheck.provider(DownloadContentAction_Factory.create(providesLocalDownloadStoreProvider, downloadStatusTrackerProvider, downloadsQueueWatcherProvider, downloadsPauseHelperProvider, providesLoggerProvider));
      this.providesStartDownloadingFilesProvider = ActionModule_ProvidesStartDownloadingFilesFactory.create(actionModuleParam, downloadContentActionProvider);
      this.reportProgressStateActionProvider = DoubleCheck.provider(ReportProgressStateAction_Factory.create(syncDownloadActionFactoryProvider, eventRequestFactoryProvider, providesLocalDownloadStoreProvider));
      this.providesReportDownloadProgressProvider = ActionModule_ProvidesReportDownloadProgressFactory.create(actionModuleParam, reportProgressStateActionProvider);
      // The report actions from here to the end of initialize share one input set and differ only
      // in the ActionModule method that builds them.
      this.providesReportDoneStateActionProvider = ActionModule_ProvidesReportDoneStateActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesReportLicenseGrantedActionProvider = ActionModule_ProvidesReportLicenseGrantedActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesReportLicenseBanedActionProvider = ActionModule_ProvidesReportLicenseBanedActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesReportDeleteActionProvider = ActionModule_ProvidesReportDeleteActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesReportPlayingActionProvider = ActionModule_ProvidesReportPlayingActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
      this.providesReportExpireActionProvider = ActionModule_ProvidesReportExpireActionFactory.create(actionModuleParam, syncDownloadActionFactoryProvider, providesLocalDownloadStoreProvider, eventRequestFactoryProvider);
    }

    private void initialize2(ClientModule clientModuleParam, NetworkModule networkModuleParam,
        AcquisitionModule acquisitionModuleParam, DownloadStateModule downloadStateModuleParam,
        ActionModule actionModuleParam) {
      // Start of the DRM chain: two stateless factories, then the license acquisition service and
      // DrmManager.
      this.drmOfflineLicenseFactoryProvider = DoubleCheck.provider(DrmOfflineLicenseFactory_Factory.create());
      this.drmLicenseRequestFactoryProvider = DoubleCheck.provider(DrmLicenseRequestFactory_Factory.create());
      // The license acquisition service uses the logger, the API service factory, the downloads
      // config and the session store.
      this.providesLicenseAcquisitionServiceProvider = DoubleCheck.provider(AcquisitionModule_ProvidesLicenseAcquisitionServiceFactory.create(acquisitionModuleParam, providesLoggerProvider, providesApiServiceFactoryProvider, providesDownloadsConfigProvider, userSessionStoreProvider));
      this.drmManagerProvider = DoubleCheck.provider(DrmManager_Factory.create(providesLoggerProvider, drmOfflineLicenseFactoryProvider, drmLicenseRequestFactoryProvider, providesLicenseAcquisitionServiceProvider));
      // The license model moves a download on through the new-download state and reports failures
      // through the error factory.
      this.licenseAcquisitionModelProvider = DoubleCheck.provider(LicenseAcquisitionModel_Factory.create(providesNewDownloadStateProvider, localDownloadUpdateActionsProvider, providesDownloadErrorFactoryProvider));
      // Scoped license action combining the local store, DrmManager, the license model and the
      // download event logger.
      this.licenseAcquisitionActionProvider = DoubleCheck.provider(LicenseAcquisitionAction_Factory.create(providesLocalDownloadStoreProvider, drmManagerProvider, licenseAcquisitionModelProvider, downloadEventLoggerProvider));
      this.providesLicenseAcquisitionActionProvider = ActionModule_ProvidesLicenseAcquisitionActionFactory.create(actionModuleParam, licenseAcquisitionActionProvider);
      this.metadataApiProvider = DoubleCheck.provider(MetadataApi_Factory.create(providesApiServiceFactoryProvider));
      // A second database, distinct from provideRoomDbProvider. It is used only by the master user
      // id migration.
      this.provideShowmaxDatabaseProvider = DoubleCheck.provider(ClientModule_ProvideShowmaxDatabaseFactory.create(clientModuleParam));
      // Unscoped migration step. SyncAllAction gets it through this provider, while the map entry
      // wraps it again in DoubleCheck, so those two consumers may hold different instances.
      this.migrateMasterUserIdProvider = MigrateMasterUserId_Factory.create(provideRoomDbProvider, provideShowmaxDatabaseProvider, userSessionStoreProvider, providesLoggerProvider);
      // Sync-all combines the metadata API, remote sync, the local store, scheduling, the download
      // manager placeholder, the session store, the remaining-downloads repository, the migration
      // and the logger.
      this.syncAllActionProvider = DoubleCheck.provider(SyncAllAction_Factory.create(metadataApiProvider, syncRemoteDownloadsModelProvider, providesLocalDownloadStoreProvider, scheduleLongTermModelProvider, provideShowmaxDownloadManagerProvider, userSessionStoreProvider, remainingDownloadsRepositoryProvider, migrateMasterUserIdProvider, providesLoggerProvider));
      this.providesSyncAllActionProvider = ActionModule_ProvidesSyncAllActionFactory.create(actionModuleParam, syncAllActionProvider);
      // Provider form of the LogEventFactory over the scoped analytics context.
      // generalLogEventFactory() below builds the same kind of object for direct injection.
      this.generalLogEventFactoryProvider = AnalyticsFactoryProvider.create(genericEventFactoryProvider);
      // Unscoped content deletion model. The delete action, the expire action and the
      // mark-as-deleting model each receive it through this provider, so they do not share one
      // instance.
      this.deleteLocalDownloadContentModelProvider = DeleteLocalDownloadContentModel_Factory.create(providesJobSchedulerProvider, drmManagerProvider, providesEventLoggerProvider, generalLogEventFactoryProvider, providesDownloadFileStateRepoProvider);
      this.providesDeleteLocalDownloadActionProvider = ActionModule_ProvidesDeleteLocalDownloadActionFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, deleteLocalDownloadModelProvider, deleteLocalDownloadContentModelProvider);
      // Delete-state resolver, also used by expiry and by recover-deleting.
      this.providesDeleteDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesDeleteDownloadStateFactory.create(downloadStateModuleParam, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
      // ExpireLocalDownloadAction is unscoped; it combines the local store, the delete state,
      // local updates and content deletion.
      this.expireLocalDownloadActionProvider = ExpireLocalDownloadAction_Factory.create(providesLocalDownloadStoreProvider, providesDeleteDownloadStateProvider, localDownloadUpdateActionsProvider, deleteLocalDownloadContentModelProvider);
      this.providesExpireLocalDownloadActionProvider = ActionModule_ProvidesExpireLocalDownloadActionFactory.create(actionModuleParam, expireLocalDownloadActionProvider);
      this.providesPlayingDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesPlayingDownloadStateFactory.create(downloadStateModuleParam, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
      this.providesMarkAsPlayingActionProvider = ActionModule_ProvidesMarkAsPlayingActionFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, providesPlayingDownloadStateProvider);
      // Mark-as-deleting uses local updates, content deletion, the event logger, the delete state
      // and the computation channel. It backs the try_to_delete_local_download entry.
      this.markAsDeletingModelProvider = MarkAsDeletingModel_Factory.create(localDownloadUpdateActionsProvider, deleteLocalDownloadContentModelProvider, downloadEventLoggerProvider, providesDeleteDownloadStateProvider, providesComputationChannelProvider);
      this.providesDeleteLocalDownloadProvider = ActionModule_ProvidesDeleteLocalDownloadFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, markAsDeletingModelProvider);
      this.providesRecoverDownloadProvider = ActionModule_ProvidesRecoverDownloadFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, providesRecoverDownloadStateProvider);
      this.providesDownloadingDownloadStateProvider = DoubleCheck.provider(DownloadStateModule_ProvidesDownloadingDownloadStateFactory.create(downloadStateModuleParam, downloadStateFactoryProvider, providesDownloadMergedStateProvider, providesLoggerProvider));
      // process-downloading pairs the local store with the downloading-state resolver;
      // recover-deleting on the next line pairs it with the delete state.
      this.provideProcessDownloadingProvider = ActionModule_ProvideProcessDownloadingFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, providesDownloadingDownloadStateProvider);
      this.providesRecoverDeletingProvider = ActionModule_ProvidesRecoverDeletingFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, providesDeleteDownloadStateProvider);
      this.providesModularResumeDownloadContentProvider = ActionModule_ProvidesModularResumeDownloadContentFactory.create(actionModuleParam, downloadContentActionProvider);
      // The bindings for mark-error-as-handled, migrate-master-user-id,
      // find-and-delete-remote-download and refresh-variant-url are wrapped in DoubleCheck, so
      // those action objects are created once. Most other map entries are not.
      this.providesRecoverNetworkErrorActionProvider = DoubleCheck.provider(ActionModule_ProvidesRecoverNetworkErrorActionFactory.create(actionModuleParam, providesLocalDownloadStoreProvider, markAsHandledModelProvider));
      this.providesMigrateMasterUserIdProvider = DoubleCheck.provider(ActionModule_ProvidesMigrateMasterUserIdFactory.create(actionModuleParam, migrateMasterUserIdProvider));
      // Remote deletion combines the sync API, the session store, both stores, remote sync and
      // mark-as-handled.
      this.findAndDeleteRemoteDownloadProvider = DoubleCheck.provider(FindAndDeleteRemoteDownload_Factory.create(syncApiProvider, userSessionStoreProvider, providesLocalDownloadStoreProvider, providesRealmRemoteDownloadStoreProvider, syncRemoteDownloadsModelProvider, markAsHandledModelProvider));
      this.providesFindAndDeleteRemoteDownloadProvider = DoubleCheck.provider(ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory.create(actionModuleParam, findAndDeleteRemoteDownloadProvider));
      this.refreshVariantModelProvider = RefreshVariantModel_Factory.create(localDownloadUpdateActionsProvider);
      this.provideDownloadNetworkProvider = DoubleCheck.provider(NetworkModule_ProvideDownloadNetworkFactory.create(networkModuleParam));
      // Refreshing a variant URL needs the file state repo and the download network in addition to
      // the local store and mark-as-handled.
      this.refreshVariantUrlActionProvider = RefreshVariantUrlAction_Factory.create(providesLoggerProvider, userSessionStoreProvider, providesLocalDownloadStoreProvider, markAsHandledModelProvider, refreshVariantModelProvider, providesDownloadFileStateRepoProvider, provideDownloadNetworkProvider);
      this.providesRefreshVariantUrlProvider = DoubleCheck.provider(ActionModule_ProvidesRefreshVariantUrlFactory.create(actionModuleParam, refreshVariantUrlActionProvider));
      // The map's expected size of 25 matches the 25 entries below. MapFactory builds a new map on
      // each get(), calling get() on every entry provider, but only the scoped ActionFactory reads
      // it, so that happens when the factory is first built. Keys mix underscore and hyphen
      // styles, so callers must use the exact string; for example "recover-download" resolves to
      // providesRecoverDownloadProvider, while "recover_download" matches nothing.
      this.mapOfStringAndParametrizedActionProvider = MapFactory.<String, ParametrizedAction>builder(25)
          .put("start_download_process", providesStartDownloadActionProvider)
          .put("report_download_create_event_to_server", providesInitActionProvider)
          .put("report_download_start_event_to_server", providesStartClassicActionProvider)
          .put("start_downloading_files", providesStartDownloadingFilesProvider)
          .put("report_download_progress_event_to_server", providesReportDownloadProgressProvider)
          .put("report_download_done_event_to_server", providesReportDoneStateActionProvider)
          .put("report_license_granted", providesReportLicenseGrantedActionProvider)
          .put("report_license_baned", providesReportLicenseBanedActionProvider)
          .put("report_download_delete_event_to_server", providesReportDeleteActionProvider)
          .put("report_download_playing_event_to_server", providesReportPlayingActionProvider)
          .put("report_download_expire_event_to_server", providesReportExpireActionProvider)
          .put("acquire_license_id_from_server", providesLicenseAcquisitionActionProvider)
          .put("schedule_sync_all_downloads", providesSyncAllActionProvider)
          .put("delete-local-download", providesDeleteLocalDownloadActionProvider)
          .put("expire-local-download", providesExpireLocalDownloadActionProvider)
          .put("mark-as-playing", providesMarkAsPlayingActionProvider)
          .put("try_to_delete_local_download", providesDeleteLocalDownloadProvider)
          .put("recover-download", providesRecoverDownloadProvider)
          .put("process-downloading", provideProcessDownloadingProvider)
          .put("recover-deleting", providesRecoverDeletingProvider)
          .put("resume_downloading_content", providesModularResumeDownloadContentProvider)
          .put("mark-error-as-handled", providesRecoverNetworkErrorActionProvider)
          .put("migrate-master-user-id", providesMigrateMasterUserIdProvider)
          .put("find-and-delete-remote-download", providesFindAndDeleteRemoteDownloadProvider)
          .put("refresh-variant-url", providesRefreshVariantUrlProvider)
          .build();
      // The scoped log-based action monitor, exposed as ActionMonitor on the next line.
      this.logActionMonitorProvider = DoubleCheck.provider(LogActionMonitor_Factory.create(providesLoggerProvider));
      this.providesActionMonitorProvider = ClientModule_ProvidesActionMonitorFactory.create(clientModuleParam, logActionMonitorProvider);
      // The set of five state resolvers (new, playing, delete, downloading, recover), handed to
      // ActionFactory together with the action map and the monitor.
      this.providesAllStatesProvider = DoubleCheck.provider(DownloadStateModule_ProvidesAllStatesFactory.create(downloadStateModuleParam, providesNewDownloadStateProvider, providesPlayingDownloadStateProvider, providesDeleteDownloadStateProvider, providesDownloadingDownloadStateProvider, providesRecoverDownloadStateProvider));
      this.actionFactoryProvider = DoubleCheck.provider(ActionFactory_Factory.create(mapOfStringAndParametrizedActionProvider, providesActionMonitorProvider, providesAllStatesProvider));
      // The consumer is scoped over the action factory. Both event buses below receive it through
      // the same providesConsumerProvider.
      this.downloadEventConsumerProvider = DoubleCheck.provider(DownloadEventConsumer_Factory.create(actionFactoryProvider));
      this.providesConsumerProvider = ClientModule_ProvidesConsumerFactory.create(clientModuleParam, downloadEventConsumerProvider);
      // The computation bus pairs the consumer with the computation publisher; the client bus two
      // lines down pairs it with the client publisher.
      this.providesComputationEventBusProvider = DoubleCheck.provider(ClientModule_ProvidesComputationEventBusFactory.create(clientModuleParam, providesConsumerProvider, providesComputationPublisherProvider));
      this.providesClientPublisherProvider = DoubleCheck.provider(ClientModule_ProvidesClientPublisherFactory.create(clientModuleParam, providesClientChannelProvider));
      this.providesClientEventBusProvider = DoubleCheck.provider(ClientModule_ProvidesClientEventBusFactory.create(clientModuleParam, providesConsumerProvider, providesClientPublisherProvider));
      // EventManager joins the two buses. Creating it builds the consumer, ActionFactory, the
      // action map and with them most of the download graph.
      this.eventManagerProvider = DoubleCheck.provider(EventManager_Factory.create(providesComputationEventBusProvider, providesClientEventBusProvider));
      this.downloadTaskBuilderProvider = DoubleCheck.provider(DownloadTaskBuilder_Factory.create(userSessionStoreProvider));
      // The notification manager is scoped and built from the Context and the asset repository. It
      // is used only when MyDownloadService is injected.
      this.downloadNotificationManagerProvider = DoubleCheck.provider(DownloadNotificationManager_Factory.create(providesContextProvider, assetNetworkRepositoryProvider));
    }

    @Override
    public void inject(DownloadsJetpackWorker instance) {
      // Fills the worker's fields in place. The worker is created outside this graph, so it cannot
      // receive its dependencies through a constructor.
      injectDownloadsJetpackWorker(instance);
    }

    @Override
    public void inject(DownloadAlarmReceiver receiver) {
      // Each call hands the receiver a newly built AnalyticsTracker, though the event logger and
      // analytics context inside it are shared singletons.
      DownloadAlarmReceiver_MembersInjector.injectLogEventHelper(receiver, analyticsLogEventHelper());
    }

    @Override
    public AssetNetworkRepository assetNetworkRepository() {
      // Accessors like this return the DoubleCheck-cached instance, so repeated calls on one
      // component yield the same object.
      return assetNetworkRepositoryProvider.get();
    }

    @Override
    public SimpleCache simpleCache() {
      return provideSimpleCacheProvider.get();
    }

    @Override
    public DownloadManager downloadManager() {
      // The first call resolves the delegate, building the files logger, the pause helper,
      // Downloads and the merged state chain behind it.
      return provideShowmaxDownloadManagerProvider.get();
    }

    @Override
    public DownloadsPauseHelper downloadsPauseHelper() {
      return downloadsPauseHelperProvider.get();
    }

    @Override
    public QueryBuilder queryBuilder() {
      return queryBuilderProvider.get();
    }

    @Override
    public DownloadsRepoApiImpl repoApi() {
      // Exposes the concrete DownloadsRepoApiImpl type rather than an interface, so callers depend
      // on that class directly.
      return downloadsRepoApiImplProvider.get();
    }

    @Override
    public DownloadsPreconditions downloadsPreconditions() {
      return downloadsPreconditionsProvider.get();
    }

    @Override
    public Downloads genericApi() {
      // Returns Downloads as bound by ClientModule over the scoped DownloadsImpl.
      return provideDownloadsProvider.get();
    }

    @Override
    public DownloadTaskBuilder taskBuilder() {
      return downloadTaskBuilderProvider.get();
    }

    @Override
    public EventManager eventManager() {
      // The first call builds both buses and, through the consumer, the full action map and every
      // action behind it.
      return eventManagerProvider.get();
    }

    @Override
    public void inject(MyDownloadService service) {
      // The service is created outside this graph, like the worker, so its fields are filled in
      // place.
      injectMyDownloadService(service);
    }

    /**
     * Not cached: each call builds a new tracker from the shared EventLogger and a new
     * LogEventFactory.
     */
    private AnalyticsTracker analyticsLogEventHelper() {
      return new AnalyticsTracker(providesEventLoggerProvider.get(), generalLogEventFactory());
    }

    private LogEventFactory generalLogEventFactory() {
      // A new LogEventFactory on each call, wrapping the shared analytics context factory.
      return new LogEventFactory(genericEventFactoryProvider.get());
    }

    private DownloadsJetpackWorker injectDownloadsJetpackWorker(DownloadsJetpackWorker instance) {
      // Injects the computation channel, a fresh analytics tracker, the logger and battery info.
      // All of these except the tracker and the logger come from scoped providers.
      DownloadsJetpackWorker_MembersInjector.injectComputationChannel(instance, providesComputationChannelProvider.get());
      DownloadsJetpackWorker_MembersInjector.injectLogEventHelper(instance, analyticsLogEventHelper());
      // Calls the module's logger method directly with the stored module, which amounts to one
      // get() on the unscoped providesLoggerProvider.
      DownloadsJetpackWorker_MembersInjector.injectLogger(instance, ClientModule_ProvidesLoggerFactory.providesLogger(clientModule));
      DownloadsJetpackWorker_MembersInjector.injectBatteryInfo(instance, batteryInfoProvider.get());
      return instance;
    }

    private MyDownloadService injectMyDownloadService(MyDownloadService instance) {
      // Both values are scoped, so the service shares the same notification manager and pause
      // helper as the rest of the component.
      MyDownloadServiceMembersInjector.injectNotificationManager(instance, downloadNotificationManagerProvider.get());
      MyDownloadServiceMembersInjector.injectPauseHelper(instance, downloadsPauseHelperProvider.get());
      return instance;
    }
  }
}

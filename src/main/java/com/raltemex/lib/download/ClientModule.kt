/*
 * Wires the downloads client graph for Dagger. Values passed to the constructor are re-exposed,
 * interfaces are bound to their implementations, and the ExoPlayer download stack is assembled.
 * One scoped ClientChannel backs both named Producers. Two EventBus instances each link the
 * unqualified Producer to the DownloadEventConsumer and differ only in name and priority. The
 * DownloadManager runs over a SimpleCache in the content directory, uses an OkHttp data source
 * with fixed timeouts and a user agent, and takes its network requirement from NetworkInfo.
 */
package com.raltemex.lib.download

import android.content.Context
import androidx.work.WorkManager
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.bus.DefaultProducer
import com.raltemex.lib.bus.EventBus
import com.raltemex.lib.bus.EventBusBuilder
import com.raltemex.lib.bus.Producer
import com.raltemex.lib.bus.Subscriber
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.download.client.ActionMonitor
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.downloader.AndroidDownloadFileStateRepo
import com.raltemex.lib.download.downloader.ContentDirFactory
import com.raltemex.lib.download.downloader.DownloadFileStateRepo
import com.raltemex.lib.download.downloader.MediaScanner
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.event.FilesDownloadLogger
import com.raltemex.lib.download.job.JetpackJobScheduler
import com.raltemex.lib.download.job.JobScheduler
import com.raltemex.lib.download.room.DownloadsDatabase
import com.raltemex.lib.download.sam.DownloadErrorFactory
import com.raltemex.lib.download.sam.DownloadErrorFactoryImpl
import com.raltemex.lib.download.sam.DownloadEventConsumer
import com.raltemex.lib.download.sam.LoggingDownloadErrorFactory
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RealmLocalDownloadStore
import com.raltemex.lib.download.store.RealmRemoteDownloadStore
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.DeviceInfo
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.NetworkInfo
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * The constructor values come from outside the graph and are handed out unchanged by the provider
 * methods. Providers marked open can be overridden by a subclass of this module.
 */
@ClientScope
@Module
internal open class ClientModule(
    private val context: Context,
    private val logger: AppLogger,
    private val analytics: EventLogger,
    private val userSessionStore: UserSessionStore,
    private val infoProvider: InfoProvider,
    private val errorCodeMapper: ErrorMapper,
    private val adIdsProvider: AdIdsProvider,
    private val userLeanbackDetector: UserLeanbackDetector
) {

    @ClientScope
    @Provides
    fun providesActionMonitor(actionMonitor: LogActionMonitor): ActionMonitor = actionMonitor

    @ClientScope
    @Provides
    fun provideAdIdsProvider(): AdIdsProvider = adIdsProvider

    @ClientScope
    @Provides
    fun providesClientChannel(clientChannel: ClientChannel): ClientChannel = clientChannel

    /**
     * Builds a subscriber that pulls from the unqualified Producer and delivers to the core
     * consumer. It then wraps that subscriber in a high-priority bus, which lives once per
     * ClientScope.
     */
    @ClientScope
    @Provides
    fun providesClientEventBus(coreConsumer: Subscriber.Consumer, publisher: Producer): EventBus {
        val subscriber = EventBusBuilder()
            .setProducer(publisher)
            .addConsumer(coreConsumer)
            .build()

        // Adding this module's hashCode to the name keeps buses from different module instances
        // apart in logs.
        return EventBus.builder("Client bus from downloads ${hashCode()}")
            .addSubscriber(subscriber)
            .setPriority("high-priority")
            .build()
    }

    /**
     * Wraps the scoped ClientChannel, so events pushed through ClientChannel reach anyone holding
     * this Producer.
     */
    @ClientScope
    @Provides
    @Named(DownloadsComponent.CLIENT_CHANNEL)
    fun providesClientPublisher(clientChannel: ClientChannel): Producer = DefaultProducer.of(clientChannel)

    /**
     * Hands out the same scoped ClientChannel under the CLIENT_CHANNEL qualifier, so named and
     * unnamed injections share one instance.
     */
    @ClientScope
    @Provides
    @Named(DownloadsComponent.CLIENT_CHANNEL)
    fun providesComputationChannel(clientChannel: ClientChannel): ClientChannel = clientChannel

    /**
     * Wired the same way as the client bus, from the same unqualified Producer and consumer, but
     * registered as low-priority under the COMPUTATION_CHANNEL qualifier.
     */
    @ClientScope
    @Provides
    @Named(DownloadsComponent.COMPUTATION_CHANNEL)
    fun providesComputationEventBus(coreConsumer: Subscriber.Consumer, publisher: Producer): EventBus {
        val subscriber = EventBusBuilder()
            .setProducer(publisher)
            .addConsumer(coreConsumer)
            .build()

        return EventBus.builder("Computation bus from downloads ${hashCode()}")
            .addSubscriber(subscriber)
            .setPriority("low-priority")
            .build()
    }

    /**
     * Also wraps the single ClientChannel, so both qualified Producers draw from one underlying
     * stream.
     */
    @ClientScope
    @Provides
    @Named(DownloadsComponent.COMPUTATION_CHANNEL)
    fun providesComputationPublisher(clientChannel: ClientChannel): Producer = DefaultProducer.of(clientChannel)

    @ClientScope
    @Provides
    fun providesConsumer(eventConsumer: DownloadEventConsumer): Subscriber.Consumer = eventConsumer

    @ClientScope
    @Provides
    fun providesContext(): Context = context

    @ClientScope
    @Provides
    fun providesDeviceInfo(): DeviceInfo = infoProvider.deviceInfo

    /**
     * Decorates the mapper-backed factory so that each error it creates is also reported to the
     * download event logger.
     */
    @ClientScope
    @Provides
    fun providesDownloadErrorFactory(eventLogger: DownloadEventLogger): DownloadErrorFactory =
        LoggingDownloadErrorFactory(
            delegate = DownloadErrorFactoryImpl(errorCodeMapper),
            downloadEventLogger = eventLogger
        )

    /**
     * Re-exposes whatever unqualified Producer the graph supplies under the DEFAULT_PUBLISHER
     * name.
     */
    @ClientScope
    @Provides
    @Named(DownloadsComponent.DEFAULT_PUBLISHER)
    fun providesDefaultPublisher(publisher: Producer): Producer = publisher

    @ClientScope
    @Provides
    fun providesDownloadFileStateRepo(fileStore: AndroidDownloadFileStateRepo): DownloadFileStateRepo = fileStore

    /**
     * StateMapperFactory builds the mapper once per ClientScope, and every LocalDownload mapping
     * then shares it.
     */
    @ClientScope
    @Provides
    fun providesDownloadMapper(mapperFactory: StateMapperFactory): CollectionEntityMapper<LocalDownload, ApiHolder> {
        return mapperFactory.create()
    }

    @ClientScope
    @Provides
    open fun providesDownloadsConfig(): InfoProvider = infoProvider

    @ClientScope
    @Provides
    fun provideDownloads(downloadsImpl: DownloadsImpl): Downloads = downloadsImpl

    @ClientScope
    @Provides
    fun providesEnvironmentInfo(): EnvironmentInfo = infoProvider.environmentInfo

    @ClientScope
    @Provides
    open fun providesEventLogger(): EventLogger = analytics

    @ClientScope
    @Provides
    fun provideExoDatabaseProvider(): StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)

    @ClientScope
    @Provides
    fun providesJobScheduler(workManager: WorkManager): JobScheduler = JetpackJobScheduler(workManager)

    @ClientScope
    @Provides
    fun providesLocalDownloadStore(store: RealmLocalDownloadStore): LocalDownloadStore = store

    @ClientScope
    @Provides
    fun providesLogger(): AppLogger = logger

    @ClientScope
    @Provides
    fun providesNetworkInfo(): NetworkInfo = infoProvider.networkInfo

    @ClientScope
    @Provides
    fun providesRealmRemoteDownloadStore(store: RealmRemoteDownloadStore): RemoteDownloadStore = store

    @ClientScope
    @Provides
    fun providesUserLeanbackDetector(): UserLeanbackDetector = userLeanbackDetector

    @ClientScope
    @Provides
    fun provideErrorCodeMapper(): ErrorMapper = errorCodeMapper

    /**
     * Both Room databases come from their classes' getDatabase(context) accessors, not from
     * constructors here.
     */
    @ClientScope
    @Provides
    fun provideRoomDb(): DownloadsDatabase = DownloadsDatabase.getDatabase(context)

    @ClientScope
    @Provides
    fun provideShowmaxDatabase(): ShowmaxDatabase = ShowmaxDatabase.getDatabase(context)

    @Provides
    fun provideShowmaxDownloadManager(
        exoDatabaseProvider: StandaloneDatabaseProvider,
        simpleCache: SimpleCache,
        networkInfo: NetworkInfo,
        infoProvider: InfoProvider,
        filesDownloadLogger: FilesDownloadLogger
    ): DownloadManager {
        // 15 second timeouts on the download HTTP client
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
        }
        // The user agent joins the app version and the device code, so server logs can tell
        // downloader traffic apart.
        val dataSourceFactory = OkHttpDataSource.Factory(okHttpClientBuilder.build())
            .setUserAgent("ExoDownloader(${infoProvider.environmentInfo.appVersion}) ${infoProvider.deviceInfo.code}")

        // The downloadChunks executor is handed to ExoPlayer's DownloadManager for its download
        // work.
        return DownloadManager(context, exoDatabaseProvider, simpleCache, dataSourceFactory, AppExecutors.downloadChunks())
            .apply {
                // Only one download transfers at a time. Others wait in the queue.
                maxParallelDownloads = 1

                // A failing download is retried at least five times before ExoPlayer marks it
                // failed.
                minRetryCount = 5

                // Any non-zero network policy requires an unmetered network
                requirements = Requirements(if (networkInfo.policy != 0) Requirements.NETWORK_UNMETERED else Requirements.NETWORK)

                // Each download state change is forwarded to FilesDownloadLogger, together with
                // the final exception when the download ended with an error.
                addListener(object : DownloadManager.Listener {
                    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                        filesDownloadLogger.onDownloadChanged(downloadManager, download, finalException)
                    }
                })
            }
    }

    /**
     * Has no scope, so each injection opens a SimpleCache over the directory from
     * ContentDirFactory. The directory is excluded from media scanning before the cache starts
     * writing into it.
     */
    @Provides
    fun provideSimpleCache(exoDatabaseProvider: StandaloneDatabaseProvider, mediaScanner: MediaScanner, contentDirFactory: ContentDirFactory): SimpleCache {
        val exoDirFile = contentDirFactory.getExoDirFile()
        mediaScanner.excludeFromMediaScan(exoDirFile)

        // NoOpCacheEvictor never evicts by size, so downloaded media stays in the cache until it
        // is removed explicitly.
        return SimpleCache(exoDirFile, NoOpCacheEvictor(), exoDatabaseProvider)
    }

    @ClientScope
    @Provides
    open fun provideWorkManager(): WorkManager = WorkManager.getInstance(context)

    @ClientScope
    @Provides
    open fun userSessionStore(): UserSessionStore = userSessionStore
}

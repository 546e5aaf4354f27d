/*
 * Builds the downloads facade. The create function first stores its collaborators in shared
 * companion fields, then gets a component from ComponentFactory.impl and takes every constructor
 * dependency from it. During construction, the repository API is linked to the generic Downloads
 * API, and the event buses are connected before the toolkit is returned. The accessor methods
 * return the held instances, and the downloadManager, simpleCache, pause helper and asset
 * repository are exposed directly as properties. Reading any companion lateinit field before
 * create has run throws UninitializedPropertyAccessException.
 */
package com.raltemex.lib.download

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.download.client.DownloadTaskBuilder
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.QueryBuilder
import com.raltemex.lib.download.downloader.DownloadsPauseHelper
import com.raltemex.lib.download.sam.DownloadNetwork
import com.raltemex.lib.download.store.AssetNetworkRepository
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import okhttp3.OkHttpClient

/**
 * A class to encapsulate and expose the Downloads SDK
 */
open class DownloadsToolkit private constructor(
    private val queryBuilder: QueryBuilder,
    private val taskBuilder: DownloadTaskBuilder,
    private val genericApi: Downloads,
    private val repoApi: DownloadsRepoApiImpl,
    val downloadManager: DownloadManager,
    val simpleCache: SimpleCache,
    val downloadsPauseHelper: DownloadsPauseHelper,
    val assetNetworkRepository: AssetNetworkRepository
) {

    /**
     * Runs on every construction. The constructor is private, so in this code create is its only
     * caller, and the link is therefore always made before callers get the toolkit.
     */
    init {
        // let repository API access generic API
        repoApi.injectDownloadsApi(genericApi)
    }

    companion object {

        val DOWNLOADS_TAG = "SHOWMAX_DOWNLOADER"

        /**
         * These lateinit fields are shared by the whole process, not held per instance: each call
         * to create overwrites all of them.
         */
        internal lateinit var okHttpClient: OkHttpClient

        internal lateinit var analytics: EventLogger

        internal lateinit var userSessionStore: UserSessionStore

        internal lateinit var downloadNetwork: DownloadNetwork

        internal lateinit var infoProvider: InfoProvider

        internal lateinit var errorCodeMapper: ErrorMapper

        internal lateinit var adIdsProvider: AdIdsProvider

        internal lateinit var userLeanbackDetector: UserLeanbackDetector

        /**
         * Creates an instance of the Downloads SDK. The SDK should be only created via this method.
         */
        @JvmStatic
        fun create(
            context: Context,
            okHttpClient: OkHttpClient,
            analytics: EventLogger,
            userSessionStore: UserSessionStore,
            downloadNetwork: DownloadNetwork,
            infoProvider: InfoProvider,
            errorCodeMapper: ErrorMapper,
            adIdsProvider: AdIdsProvider,
            userLeanbackDetector: UserLeanbackDetector
        ): DownloadsToolkit {

            // The fields are assigned before the component is created, so they are already set
            // while the component and its objects are built.
            this.okHttpClient = okHttpClient
            this.analytics = analytics
            this.userSessionStore = userSessionStore
            this.downloadNetwork = downloadNetwork
            this.infoProvider = infoProvider
            this.errorCodeMapper = errorCodeMapper
            this.adIdsProvider = adIdsProvider
            this.userLeanbackDetector = userLeanbackDetector

            // All eight constructor dependencies come from this single component.
            val component = ComponentFactory.impl.create(context)
            // Starts dispatch on the computation bus and then the client bus before the toolkit is
            // handed out.
            component.eventManager().connect()
            return DownloadsToolkit(
                queryBuilder = component.queryBuilder(),
                taskBuilder = component.taskBuilder(),
                genericApi = component.genericApi(),
                repoApi = component.repoApi(),
                downloadManager = component.downloadManager(),
                simpleCache = component.simpleCache(),
                downloadsPauseHelper = component.downloadsPauseHelper(),
                assetNetworkRepository = component.assetNetworkRepository()
            )
        }
    }

    /**
     * Get [Downloads] top level entry point to Downloads
     */
    open fun genericApi(): Downloads = genericApi

    /**
     * Get [QueryBuilder] that helps provides [Query] specific for Downloads.
     */
    open fun queryBuilder(): QueryBuilder = queryBuilder

    /**
     * Get [DownloadsRepoApi] downloads repository
     */
    open fun repoApi(): DownloadsRepoApi = repoApi

    /**
     * Get [DownloadTaskBuilder] tool for constructing downloading task
     */
    open fun taskBuilder(): DownloadTaskBuilder = taskBuilder
}

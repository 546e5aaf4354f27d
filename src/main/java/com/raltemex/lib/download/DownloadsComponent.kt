package com.raltemex.lib.download

import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.raltemex.lib.MyDownloadService
import com.raltemex.lib.download.alarm.DownloadAlarmReceiver
import com.raltemex.lib.download.client.DownloadTaskBuilder
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.QueryBuilder
import com.raltemex.lib.download.downloader.DownloadsPauseHelper
import com.raltemex.lib.download.job.DownloadsJetpackWorker
import com.raltemex.lib.download.store.AssetNetworkRepository

/**
 * Exposes the download graph's shared objects.
 */
internal interface DownloadsComponent {

    fun assetNetworkRepository(): AssetNetworkRepository

    fun simpleCache(): SimpleCache

    fun downloadManager(): DownloadManager

    fun genericApi(): Downloads

    fun repoApi(): DownloadsRepoApiImpl

    fun taskBuilder(): DownloadTaskBuilder

    fun queryBuilder(): QueryBuilder

    fun eventManager(): EventManager

    fun downloadsPauseHelper(): DownloadsPauseHelper

    /**
     * Injects dependencies into [MyDownloadService]
     * */
    fun inject(service: MyDownloadService)

    /** Injects dependencies into [DownloadsJetpackWorker]. */
    fun inject(job: DownloadsJetpackWorker)

    /** Injects dependencies into [DownloadAlarmReceiver]. */
    fun inject(receiver: DownloadAlarmReceiver)

    fun downloadsPreconditions(): DownloadsPreconditions

    companion object {
        /** Qualifier of the client-facing event channel and publisher. */
        const val CLIENT_CHANNEL = "CH_Client"

        /** Qualifier of the computation event channel and publisher. */
        const val COMPUTATION_CHANNEL = "CH_Computation"

        /** Qualifier of the default publisher. */
        const val DEFAULT_PUBLISHER = "DefaultPublisher"
    }
}

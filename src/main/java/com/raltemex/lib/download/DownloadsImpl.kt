/*
 * Implements the Downloads client commands by sending each one as a named event over a
 * ClientChannel, and hands enqueueing to a factory. Removal goes over clientChannel, while
 * marking, recovery, migration and sync events go over computationChannel.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.rx.scheduler.AppExecutors
import io.reactivex.rxjava3.core.Single

internal class DownloadsImpl(
    private val clientChannel: ClientChannel,
    private val computationChannel: ClientChannel,
    private val downloadsFactory: DownloadsFactory,
    private val downloadsUserApi: DownloadsUserApi
) : Downloads {

    /**
     * The factory receives this instance together with the task, and the returned Single emits the
     * resulting LocalDownload.
     */
    override fun enqueue(task: DownloadTask): Single<LocalDownload> =
        downloadsFactory.enqueue(downloads = this, task = task)

    override fun markAsPlaying(downloadId: String) =
        computationChannel.sendEvent(downloadId, "mark-as-playing")

    override fun migrateMasterUserId() =
        computationChannel.sendEvent("migrate-master-user-id")

    override fun recover(downloadId: String) =
        computationChannel.sendEvent(downloadId, "recover-download")

    override fun recoverDeleting(downloadId: String) =
        computationChannel.sendEvent(downloadId, "recover-deleting")

    override fun remove(downloadId: String) =
        clientChannel.sendEvent(downloadId, "try_to_delete_local_download")

    override fun syncAll() {
        computationChannel.sendEvent("schedule_sync_all_downloads")

        // recoverAll runs on the database executor, away from the caller's thread, and nothing
        // here waits for the sync event to be handled before it is queued.
        AppExecutors.database().execute { downloadsUserApi.recoverAll() }
    }
}

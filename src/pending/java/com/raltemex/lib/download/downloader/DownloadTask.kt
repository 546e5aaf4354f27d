/*
 * Runs one download request through the system download manager. load first reuses a file already
 * stored for the request's download id and source URL, or else enqueues and stores a new one. It
 * then emits the downloader's current info for that file, followed by updates from the
 * FileMonitor. A missing info, or one with STATUS_FAILED, removes the file from both the
 * downloader and the store before an error is emitted. Recoverable and corrupted-cursor errors
 * resubscribe the whole chain, so a retry starts again from the lookup.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.event.FileLogData
import com.raltemex.lib.download.store.DownloadFile
import com.raltemex.lib.download.store.DownloadFileStore
import rx.Observable
import rx.Observable.just

/**
 * Represents an task on a system ([DownloadManager]) download queue.
 */
internal class DownloadTask(
    private val logger: DownloadEventLogger,
    private val downloadRequest: Downloader.Request,
    private val fileStore: DownloadFileStore,
    private val downloader: Downloader,
    private val fileMonitor: FileMonitor
) : EnqueueTask() {

    /**
     * @return Observable emitting progress of the current task or emits a fatal exception (see [CorruptedCursorError]).
     * Recoverable exceptions cause the task to be retried.
     */
    override fun load(): Observable<DownloadFileInfo> =
        Observable.fromCallable {
            val (downloadId, sourceUrl) = downloadRequest

            // Looking up an existing record first means a resubscription reuses a file that is
            // still stored instead of enqueuing it again.
            val file = fileStore.findBySourceForDownload(downloadId, sourceUrl)

            if (file == null) {
                // The file is enqueued and persisted before the start is logged, and only fresh
                // enqueues are logged.
                enqueueDownloaderTask().also { downloadFile ->
                    logger.logFilesDownloadStart(downloadId, FileLogData(downloadFile.path, sourceUrl))
                }
            } else {
                file
            }
        }.concatMap { download ->
            val id = download.id
            readDownloaderTask(id).let {
                // A null info is passed on alone, so the monitor is never observed for that file;
                // otherwise the current info comes first and monitor updates follow.
                if (it == null) just<DownloadFileInfo?>(it) else Observable.concat<DownloadFileInfo?>(just(it), fileMonitor.observe(id))
            }.concatMap {
                if (it == null) {
                    // Both the downloader entry and the stored record are dropped before the
                    // error, so the retry caused by CorruptedCursorError finds no stale record.
                    removeDownloadFile(id)
                    Observable.error(CorruptedCursorError())
                } else {
                    just(it)
                }
            }
        }.concatMap { downloadFileInfo ->
            if (downloadFileInfo.status == DownloadManager.STATUS_FAILED) {
                val errorReason = downloadFileInfo.errorReason

                logger.logFilesDownloadFailed(
                    downloadId = downloadRequest.downloadId,
                    reason = DownloadFileError.Mapper.toString(errorReason),
                    fileLogData = FileLogData(path = downloadFileInfo.pathToFile, source = downloadFileInfo.fileSource)
                )

                // Removal happens before the error is emitted, so a retry no longer finds this
                // failed file in the store.
                removeDownloadFile(downloadFileInfo.id)

                Observable.error(
                    when {
                        // Flags are checked in this order and the first one set picks a fatal
                        // error; a failure with none set becomes recoverable and is retried.
                        downloadFileInfo.notAvailableCDN -> CanNotDownloadChunk()
                        downloadFileInfo.noExternalStorage -> MissingExternalStorage()
                        downloadFileInfo.noSpaceAvailable -> InsufficientSpace()
                        else -> RecoverableDownloadTaskException()
                    }
                )
            } else {
                Observable.just(downloadFileInfo)
            }
        }.retry { _, error ->
            // Recoverable failures and corrupted cursors resubscribe the whole task
            error is RecoverableDownloadTaskException || error is CorruptedCursorError
        }

    internal fun readDownloaderTask(fileId: String) = downloader.getFileInfo(fileId)

    private fun enqueueDownloaderTask(): DownloadFile {
        // insertOrUpdate receives the enqueued file before it is returned, so the store holds it
        // by the time load goes on.
        return downloader.enqueue(downloadRequest).also(fileStore::insertOrUpdate)
    }

    internal fun removeDownloadFile(fileId: String) {
        downloader.remove(fileId)
        fileStore.remove(fileId)
    }

    /**
     * Exception thrown when the download task can be restarted.
     */
    private class RecoverableDownloadTaskException : RuntimeException()
}

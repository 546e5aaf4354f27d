/*
 * Turns one LocalDownload into a stream of combined content states. Each enqueue creates an inner
 * session whose start waits until subscription. It then builds one load observable per request
 * from the request factory and stores the total file count if none is saved yet. Finally it zips
 * the per-file streams and maps each combined list through FilesToState.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import rx.Observable

/**
 * Download session for classic MP4 multiple file download.
 */
internal class ClassicDownloadSession(
    private val requestFactory: DownloaderRequestFactory,
    private val taskFactory: EnqueueTask.Factory,
    private val fileMonitorFactory: FileMonitor.Factory,
    private val store: LocalDownloadStore,
    private val updateActions: LocalDownloadUpdateActions
) : DownloadSession() {

    override fun enqueue(download: LocalDownload): Observable<DownloadContentState> {
        return DownloadSession(
            download
        ).start()
    }

    private inner class DownloadSession(private val download: LocalDownload) {

        fun start(): Observable<DownloadContentState> {
            // Because of defer, building the requests and writing to the store happen on each
            // subscription. A ContentDirError thrown while building is delivered as an error
            // emission instead of being thrown from enqueue.
            return Observable.defer<DownloadContentState> {
                try {
                    val downloadTasks = buildDownloadTasks()
                    saveRequiredFilesNumberForLaterUse(downloadTasks.size)
                    startDownload(downloadTasks)
                } catch (e: ContentDirError) {
                    return@defer Observable.error<DownloadContentState>(e)
                }
            }
        }

        private fun saveRequiredFilesNumberForLaterUse(totalFiles: Int) {
            // The count is written only while it is still 0, so a stored value is not overwritten
            // when the session is started again.
            if (download.totalFilesCount == 0) {
                val updateAction = updateActions.updateTotalFileCount(totalFiles)
                store.update(download.id, updateAction)
            }
        }

        private fun startDownload(downloadTasks: List<Observable<DownloadFileInfo>>): Observable<DownloadContentState> {
            // zip waits until every task has emitted and pairs their items by position. Each
            // combined list keeps the order of the requests.
            return Observable.zip<List<DownloadFileInfo>>(downloadTasks)
            { tasks -> tasks.map { it as DownloadFileInfo }.toList() }
                .map(FilesToState(downloadTasks.size, download.id))
        }

        private fun buildDownloadTasks(): List<Observable<DownloadFileInfo>> {

            val requests = requestFactory.createClassicDownloadRequestBundle(download)
            return requests.map { request ->

                // Select fileMonitor - for *.wvm it's simpler, the others not so much
                val ext = request.content.extension
                // Only the extension "wvm" gets the cursor monitor. Any other extension, including
                // null, gets the broadcast monitor.
                val fileMonitor = if ("wvm" == ext) {
                    fileMonitorFactory.cursorMonitor()
                } else {
                    fileMonitorFactory.broadcastMonitor()
                }

                taskFactory
                    .create(fileMonitor, request)
                    .load()
            }
        }
    }
}

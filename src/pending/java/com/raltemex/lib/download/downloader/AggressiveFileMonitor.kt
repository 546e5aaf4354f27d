package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.database.ContentObserver
import rx.Emitter
import rx.Observable
import rx.functions.Action1

/**
 * Aggressive file monitor that combines registration of ContentObserver with querying downloads
 * by the cursor.
 *
 * Used for classic downloads (*.wvm).
 */
internal open class AggressiveFileMonitor(
    private val queryApi: QueryApi,
    private val downloader: Downloader
) : FileMonitor() {

    /**
     * Only terminal states (failed or successful) pass the filter; with LATEST backpressure a slow
     * subscriber gets just the newest state.
     */
    override fun observe(fileId: String): Observable<DownloadFileInfo> {
        // File Monitor observes file events and places newest state
        // into the emitter.
        // Every time the state is modified, new item is emitted.
        return Observable
            .create<DownloadFileInfo>(
                Action1<Emitter<DownloadFileInfo>> { em ->
                    emitAnItem(em, fileId)
                    // The current state is emitted before any observer is registered, so a file
                    // already finished is reported without waiting for a change. With a null
                    // cursor nothing more is emitted.
                    val cursor = queryApi.query(fileId)
                    if (cursor != null) {
                        val observer = object : ContentObserver(null) {
                            override fun onChange(selfChange: Boolean) {
                                super.onChange(selfChange)
                                emitAnItem(em, fileId)
                            }
                        }
                        cursor.registerContentObserver(observer)
                        // Unregistering and closing on cancellation stops further emissions and
                        // releases the cursor.
                        em.setCancellation {
                            cursor.unregisterContentObserver(observer)
                            cursor.close()
                        }
                    }
                },
                Emitter.BackpressureMode.LATEST
            )
            .filter { it.status == DownloadManager.STATUS_FAILED || it.status == DownloadManager.STATUS_SUCCESSFUL }
    }

    fun emitAnItem(emitter: Emitter<DownloadFileInfo>, fileId: String) {
        downloader.getFileInfo(fileId)?.let {
            // Info for any other id is dropped.
            if (fileId == it.id) {
                emitter.onNext(it)
            }
        }
    }
}

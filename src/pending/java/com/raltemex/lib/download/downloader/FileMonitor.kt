/*
 * Supplies DownloadFileInfo updates per file id; the factory offers cursor- and broadcast-based
 * monitors.
 */
package com.raltemex.lib.download.downloader

import rx.Observable

internal abstract class FileMonitor {

    abstract fun observe(fileId: String): Observable<DownloadFileInfo>

    interface Factory {
        fun cursorMonitor(): FileMonitor
        fun broadcastMonitor(): FileMonitor
    }
}

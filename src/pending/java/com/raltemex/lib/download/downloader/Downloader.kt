/*
 * Declares what the download code needs from the system download manager. It can enqueue one or
 * many Requests as DownloadFile records, read DownloadFileInfo back by file id, and remove files
 * singly, in bulk or by download id.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.store.DownloadFile
import java.io.File

/**
 * Facade over the system download manager.
 * It works with [DownloadFile] instances.
 */
abstract class Downloader {

    abstract fun enqueue(downloadRequest: Request): DownloadFile

    abstract fun enqueue(downloadRequestsBundle: Collection<Request>): List<DownloadFile>

    /**
     * Returns null when there is no info; DownloadTask treats null as a corrupted cursor.
     */
    abstract fun getFileInfo(fileId: String): DownloadFileInfo?

    abstract fun getFileInfoList(fileIds: List<String>): List<DownloadFileInfo>

    abstract fun remove(fileId: String): Boolean

    abstract fun removeAll(fileIds: List<String>): Int

    abstract fun removeAllAsync(downloadId: String)

    data class Request(
        val downloadId: String,
        val url: String,
        val content: File,
        val title: String,
        val isVisibleOnUI: Boolean = false,
        val isDisplayNotification: Boolean = false,
        val extraHeaders: Map<String, String> = emptyMap()
    )
}

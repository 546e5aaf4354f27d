package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.mpd.MPDChunk
import com.raltemex.lib.download.store.LocalDownload

class DownloaderRequestFactory internal constructor(
    private val downloadDirFactory: DownloadDirFactory
) {
    /**
     * Creates a request downloading the chunk's url into the download's directory under the chunk's path.
     * The directory is provided by [DownloadDirFactory].
     */
    fun createRequestForModularDownload(download: LocalDownload, chunk: MPDChunk): Downloader.Request {
        val dir = downloadDirFactory.create(download)
        // Destructuring follows MPDChunk's component order, url first and path second. Reordering
        // its properties would silently swap them here.
        val (url, path) = chunk
        return Downloader.Request(
            downloadId = download.id,
            url = url,
            content = dir.writableFileForPath(path),
            title = "Downloading chunk: $path"
        )
    }

    /**
     * Creates the single request of a classic download.
     */
    fun createClassicDownloadRequestBundle(download: LocalDownload): Collection<Downloader.Request> {
        val dir = downloadDirFactory.create(download)
        // A classic download is always exactly one "wvm" file. It is the only request here shown
        // in the UI and with a notification.
        return listOf(
            Downloader.Request(
                downloadId = download.id,
                url = download.localVariant.url,
                content = dir.writableFileForExt("wvm"),
                title = download.localNotification.title,
                isVisibleOnUI = true,
                isDisplayNotification = true
            )
        )
    }
}

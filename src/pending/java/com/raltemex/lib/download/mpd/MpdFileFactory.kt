/*
 * Builds an OkHttp-backed MpdFile for a stored download, pointed at its download directory and
 * variant URL.
 */
package com.raltemex.lib.download.mpd

import android.content.Context
import com.raltemex.lib.download.downloader.DownloadDirFactory
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.log.Logger
import okhttp3.OkHttpClient

internal class MpdFileFactory(
    private val logger: Logger,
    private val context: Context,
    private val downloadDirFactory: DownloadDirFactory
) {
    /**
     * Each call constructs a fresh OkHttpClient, so created files share no client or connection
     * pool.
     */
    fun create(download: LocalDownload): MpdFile = OkHttpMpdFile(
        context = context,
        logger = logger,
        dir = downloadDirFactory.create(download),
        source = download.localVariant.url,
        okHttp = OkHttpClient()
    )
}

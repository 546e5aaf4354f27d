package com.raltemex.lib.download.downloader

import android.app.DownloadManager

/**
 * Helper class for multiple returns
 */
internal data class DownloadRequestHolder(
    val request: DownloadManager.Request,
    val path: String,
    val sourceUri: String
)

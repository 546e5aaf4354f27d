package com.raltemex.lib.download.client

import java.util.Date

/**
 * Marks download which ended in an error: [ClientErrorDownload] or [ServerErrorDownload].
 */
sealed class ErrorDownload(
        override val assetId: String,
        override val userId: String,
        override val localId: String,
        override val videoId: String,
        override val sizeInBytes: Long,
        override val createdAt: Date,
        override val downloadsApi: Downloads?)
    : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    /**
     * Returns true if the download can be recovered, else false.
     */
    abstract val isRecoverable: Boolean
}

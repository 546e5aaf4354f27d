package com.raltemex.lib.download.client

import java.util.Date

/**
 * Base class representing a local asset download or in a process of downloading.
 */
sealed class LocalDownload(
        open override val assetId: String,
        open override val userId: String,
        open override val localId: String,
        open val videoId: String,
        open val sizeInBytes: Long,
        open val createdAt: Date,
        internal open val downloadsApi: Downloads?)
    : Download(localId, assetId, userId) {

    /**
     * Returns true if this is a [NoneDownload]
     */
    val isNone get() = this is NoneDownload

    /**
     * Returns true if the download entity from local DB got deleted
     */
    val isDeleted get() = this is DeletedDownload

    /**
     * Returns true if the download entity from local DB has ended in an error that is either recoverable or not
     */
    val isError get() = this is ClientErrorDownload || this is ServerErrorDownload

    /**
     * Recovers the download from the error state.
     */
    open fun recover() {
        // When no downloadsApi was supplied, this silently does nothing.
        downloadsApi?.recover(localId)
    }

    /**
     * Removes the download, calls [Downloads.remove] underneath.
     */
    open fun remove() {
        // Like recover, this is a no-op when downloadsApi is null.
        downloadsApi?.remove(localId)
    }

    /**
     * Marks asset as played; does nothing for this kind of download.
     */
    open fun markAsPlaying() {
    }

    /**
     * Marks downloaded asset as recently played, calls [Downloads.markAsPlaying] underneath.
     */
    internal fun doMarkAsPlaying() {
        // Subclasses choose whether to call this from markAsPlaying; it does nothing without a
        // downloadsApi.
        downloadsApi?.markAsPlaying(localId)
    }

    /** Builder to build **LocalDownload** internally, intended for internal use only */
    open class Builder {
        /**
         * Every field starts null so a block can set them in any order; the shown build() methods
         * fail on any required field left unset.
         */
        open var assetId: String? = null
        open var userId: String? = null
        open var localId: String? = null
        open var videoId: String? = null
        open var sizeInBytes: Long? = null
        open var createdAt: Date? = null
        open var downloadsApi: Downloads? = null
    }

}

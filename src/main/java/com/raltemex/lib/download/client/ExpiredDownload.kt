package com.raltemex.lib.download.client

import java.util.Date

/**
 * Marks download that expired at given [expiredAt].
 */
data class ExpiredDownload internal constructor(override val assetId: String,
                                                override val userId: String,
                                                override val localId: String,
                                                override val videoId: String,
                                                override val sizeInBytes: Long,
                                                override val createdAt: Date,
                                                override val downloadsApi: Downloads,
                                                val expiredAt: Date)
    : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    /**
     * Recovers the download, calls [Downloads.recoverDeleting] underneath.
     */
    override fun recover() {
        // downloadsApi is non-null in this class, so unlike the base version this call always
        // happens, and it goes to recoverDeleting instead of recover.
        downloadsApi.recoverDeleting(localId)
    }

    /** Builder to build **ExpiredDownload** internally, intended for internal use only */
    internal class Builder : LocalDownload.Builder() {
        var expiredAt: Date? = null

        /**
         * Every field, including downloadsApi and expiredAt, is required; any left null throws
         * NullPointerException here.
         */
        fun build(): ExpiredDownload {
            return ExpiredDownload(
                    assetId!!,
                    userId!!,
                    localId!!,
                    videoId!!,
                    sizeInBytes!!,
                    createdAt!!,
                    downloadsApi!!,
                    expiredAt!!)
        }
    }

    internal companion object {

        /** Helper fun for a builder to construct **ExpiredDownload** internally, intended for internal use only */
        fun builder(block: ExpiredDownload.Builder.() -> Unit): ExpiredDownload.Builder {
            // Only applies the block; nothing is checked until build() is called on the returned
            // builder.
            return ExpiredDownload.Builder().apply(block)
        }
    }
}

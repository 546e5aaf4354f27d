package com.raltemex.lib.download.client

import java.util.Date

/**
 * Marks download that is in the process of downloading.
 *
 * @property progressPercentage downloaded percentage of the asset.
 */
data class InProgressDownload internal constructor(val serverDates: ServerDates?,
                                                   val progressPercentage: Int,
                                                   override val assetId: String,
                                                   override val userId: String,
                                                   override val localId: String,
                                                   override val videoId: String,
                                                   override val sizeInBytes: Long,
                                                   override val createdAt: Date,
                                                   override val downloadsApi: Downloads)
    : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    /** Builder to build **InProgressDownload** internally, intended for internal use only */
    internal class Builder : LocalDownload.Builder() {
        /**
         * The only optional field: if left null it passes through as null instead of failing
         * build().
         */
        var serverDates: ServerDates? = null
        var progressPercentage: Int? = null

        /**
         * All fields but serverDates are required; any left null throws NullPointerException.
         * progressPercentage is not range-checked here.
         */
        fun build(): InProgressDownload {
            return InProgressDownload(
                    serverDates,
                    progressPercentage!!,
                    assetId!!,
                    userId!!,
                    localId!!,
                    videoId!!,
                    sizeInBytes!!,
                    createdAt!!,
                    downloadsApi!!)
        }
    }

    internal companion object {

        /** Helper fun for a builder to construct **InProgressDownload** internally, intended for internal use only */
        fun builder(block: InProgressDownload.Builder.() -> Unit): InProgressDownload.Builder {
            // Returns the configured builder unbuilt, so missing fields surface only when build()
            // runs.
            return InProgressDownload.Builder().apply(block)
        }
    }
}

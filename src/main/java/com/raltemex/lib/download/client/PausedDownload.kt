/*
 * Represents a download in the PAUSED state, adding progress, pause reason and optional server
 * dates to the shared LocalDownload fields. Values are gathered in a mutable Builder, set up
 * through the companion's builder lambda, and build turns them into the immutable data class.
 */
package com.raltemex.lib.download.client

import java.util.Date

/**
 * {@code Representation} of {@code LocalDownload} in state {@code PAUSED}.
 *
 * @see LocalDownload
 * @see LocalDownload.Builder
 */
data class PausedDownload(
    val serverDates: ServerDates?,
    val progressPercentage: Int,
    val pauseReason: String,
    val pauseReasonType: Int,
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    companion object {

        inline fun builder(block: PausedDownload.Builder.() -> Unit) = PausedDownload.Builder().apply(block)
    }

    class Builder : LocalDownload.Builder() {

        /**
         * These pause-specific fields start as null, and all of them except serverDates must be
         * set before build is called.
         */
        var pauseReason: String? = null
        var pauseReasonType: Int? = null
        var progressPercentage: Int? = null
        var serverDates: ServerDates? = null

        fun build(): PausedDownload {
            // serverDates is passed through as is and may stay null, while every other field's !!
            // throws NullPointerException when it is unset.
            return PausedDownload(
                serverDates,
                progressPercentage!!,
                pauseReason!!,
                pauseReasonType!!,
                assetId!!,
                userId!!,
                localId!!,
                videoId!!,
                sizeInBytes!!,
                createdAt!!,
                downloadsApi!!
            )
        }
    }
}

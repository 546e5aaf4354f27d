/*
 * Models a download that is waiting in a queue or paused after being queued. It adds optional
 * server dates and a pause reason, as text and as an int type, to the LocalDownload fields.
 * Instances come from the companion builder.
 */
package com.raltemex.lib.download.client

import java.util.Date

/**
 * Represents download that is enqueued or paused after enqueue.
 */
data class QueuedDownload internal constructor(
    /**
     * Server side related dates.
     */
    val serverDates: ServerDates?,

    /**
     * Current pause reason.
     */
    val pauseReason: String?,

    /**
     *  Current pause reason type.
     */
    val pauseReasonType: Int?,

    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    companion object {
        /**
         * Returns the configured Builder rather than a QueuedDownload, so callers must still call
         * build().
         */
        fun builder(block: QueuedDownload.Builder.() -> Unit) =
            QueuedDownload.Builder().apply(block)
    }

    class Builder : LocalDownload.Builder() {

        /**
         * Unlike the inherited fields, these three may stay null when building.
         */
        var serverDates: ServerDates? = null
        var pauseReason: String? = null
        var pauseReasonType: Int? = null

        /**
         * Throws NullPointerException if any inherited field, such as assetId, was never set in
         * the block.
         */
        fun build() = QueuedDownload(
            serverDates,
            pauseReason,
            pauseReasonType,
            assetId = assetId!!,
            userId = userId!!,
            localId = localId!!,
            videoId = videoId!!,
            sizeInBytes = sizeInBytes!!,
            createdAt = createdAt!!,
            downloadsApi = downloadsApi!!
        )
    }
}

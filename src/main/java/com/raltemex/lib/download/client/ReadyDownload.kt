package com.raltemex.lib.download.client

import java.util.Date

/**
 * Common representation of successful finished remote download.
 *
 * This contains values and methods for ready remote download
 * that can be easily passed around application.
 */
data class ReadyDownload internal constructor(

    /**
     * Server side related dates.
     */
    val serverDates: ServerDates?,

    /**
     * DRM information of the download.
     */
    val drmInfo: DrmInfo,

    /**
     * Unique identification of download.
     */
    val remoteId: String,

    /**
     * Server side packagingTaskId
     */
    val packagingTaskId: String,

    /**
     * Flag indicating the download was at least once played.
     */
    val wasPlayed: Boolean,

    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    /**
     * Marking a ready download as playing is forwarded to doMarkAsPlaying.
     */
    override fun markAsPlaying() = doMarkAsPlaying()

    companion object {
        // Returns the configured Builder; build() must still be called.
        fun builder(block: ReadyDownload.Builder.() -> Unit) =
            ReadyDownload.Builder().apply(block)
    }

    /**
     * Recovering a ready download does nothing.
     */
    override fun recover() {}

    class Builder : LocalDownload.Builder() {
        var serverDates: ServerDates? = null
        var drmInfo: DrmInfo? = null
        var remoteId: String? = null
        var packagingTaskId: String? = null
        /**
         * Nullable so an unset flag makes build() fail instead of quietly defaulting to false.
         */
        var wasPlayed: Boolean? = null

        /**
         * Throws NullPointerException if any field except serverDates is unset.
         */
        fun build() = ReadyDownload(
            serverDates,
            drmInfo = drmInfo!!,
            remoteId = remoteId!!,
            packagingTaskId = packagingTaskId!!,
            assetId = assetId!!,
            userId = userId!!,
            localId = localId!!,
            videoId = videoId!!,
            sizeInBytes = sizeInBytes!!,
            createdAt = createdAt!!,
            wasPlayed = wasPlayed!!,
            downloadsApi = downloadsApi!!
        )
    }
}

package com.raltemex.lib.download.client

import java.util.Date

/**
 * Download which is complete and ready to play.
 *
 * @param serverDates optional dates provided from backend, may be null.
 * @param assetId identification of downloaded asset.
 * @param userId of the profile who started this download aka owner.
 * @param localId id of this asset in download module.
 * @param videoId specific variant of the asset.
 * @param sizeInBytes size of downloaded asset on disk.
 * @param createdAt date when the download was created.
 * @param downloadsApi api to handle downloads module.
 */
data class DoneDownload(
    val serverDates: ServerDates?,
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    internal override val downloadsApi: Downloads,
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

    /**
     * Only serverDates may stay unset; build() throws NullPointerException if any inherited field
     * (assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) is still null.
     */
    class Builder : LocalDownload.Builder() {
        var serverDates: ServerDates? = null
        fun build() = DoneDownload(
            serverDates = serverDates,
            sizeInBytes = sizeInBytes!!,
            assetId = assetId!!,
            userId = userId!!,
            localId = localId!!,
            videoId = videoId!!,
            createdAt = createdAt!!,
            downloadsApi = downloadsApi!!,
        )
    }

    companion object {

        /**
         * Returns the configured Builder, not a DoneDownload, so callers still have to call
         * build().
         */
        inline fun builder(block: DoneDownload.Builder.() -> Unit): DoneDownload.Builder {
            return DoneDownload.Builder().apply(block)
        }
    }
}

package com.raltemex.lib.download.client

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import java.util.UUID

/**
 * Object holding download info for asset.
 *
 * @param localDownloadId Identification of the download, generated randomly by [Builder].
 * @param encodingFormatSlug Encoding type of this download.
 * @param codec Codec of the download.
 * @param downloadVariant Variant to download, contains encoding package info with url etc.
 * @param userId User who started download.
 * @param masterUserId Master user id of the download starter.
 * @param pssh Protection system specific header needed to acquire rights to play content.
 * @param assetNetwork Network info of asset which this download belongs to.
 */
data class DownloadTask(
    val localDownloadId: String,
    val encodingFormatSlug: String,
    val codec: String,
    val downloadVariant: DownloadVariant,
    val userId: String,
    val masterUserId: String,
    val pssh: String,
    val assetNetwork: AssetNetwork,
) {

    /**
     * Every property must be set before build(); any one left null throws NullPointerException.
     */
    class Builder {
        var encodingFormatSlug: String? = null
        var codec: String? = null
        var downloadVariant: DownloadVariant? = null
        var userId: String? = null
        var masterUserId: String? = null
        var pssh: String? = null
        var assetNetwork: AssetNetwork? = null

        /**
         * A fresh random UUID is drawn on each call, so two build() calls on one Builder give
         * tasks with different localDownloadId, and the two data class instances are never equal.
         */
        fun build() = DownloadTask(
            UUID.randomUUID().toString(),
            encodingFormatSlug!!,
            codec!!,
            downloadVariant!!,
            userId!!,
            masterUserId!!,
            pssh!!,
            assetNetwork!!,
        )
    }

    companion object {

        /**
         * Returns the Builder, not the task; build() is still required and is where the id is
         * assigned.
         */
        inline fun builder(block: Builder.() -> Unit): Builder =
            Builder().apply(block)
    }
}

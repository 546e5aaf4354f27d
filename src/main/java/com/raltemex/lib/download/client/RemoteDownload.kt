package com.raltemex.lib.download.client

import java.util.Date
import java.util.UUID

/**
 * Common representation of [RemoteDownload].
 *
 * This contains values and methods for remote download
 * that can be easily passed around application.
 */
data class RemoteDownload(
    override val assetId: String,
    override val userId: String,
    val createdAt: Date,
    val expiresAt: Date?,
    val state: String,
    /**
     * Get unique identification of remote download.
     *
     * @return Remote id.
     */
    val remoteId: String,
    /**
     * Get progress of remote downloading.
     *
     * @return Progress.
     */
    val progress: Int
) : Download(
    UUID.randomUUID().toString(),
    assetId,
    userId
)

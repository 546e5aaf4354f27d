/*
 * Holds one stored variant of a local download: its ids, packaging details, URL, PSSH data, size
 * and optional playback restrictions.
 */
package com.raltemex.lib.download.store

import java.util.UUID

data class LocalVariant (
    val id: String = UUID.randomUUID().toString(),
    val localDownloadId: String,
    val packagingTaskId: String,
    val encodingPackage: String,
    val assetId: String,
    val videoId: String,
    val url: String,
    val pssh: String,
    val size: Long,
    val restrictions: Restrictions?
) {
    data class Restrictions(
        val securityLevel: Int? = null,
        val hdcpLevel: String? = null
    )
}

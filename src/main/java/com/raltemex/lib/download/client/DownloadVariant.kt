package com.raltemex.lib.download.client

import com.raltemex.lib.pojo.media.Restrictions

/**
 * Structure holding url of asset for download.
 */
data class DownloadVariant(
    val variantId: String,
    val assetId: String,
    val videoId: String,
    val encodingPackage: String,
    val url: String,
    val size: Long,
    val restrictions: Restrictions?,
)

package com.raltemex.lib.download.drm

/**
 * Data class containing data required from a license acquisition service.
 */
data class DownloadData(
    val assetId: String,
    val variantId: String,
    val deviceCode: String
)

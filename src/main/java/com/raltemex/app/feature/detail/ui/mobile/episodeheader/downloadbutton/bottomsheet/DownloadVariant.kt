/*
 * Pairs a network variant with its formatted size text and a free-space flag.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import com.raltemex.lib.pojo.download.VariantNetwork

data class DownloadVariant(
    val variantNetwork: VariantNetwork,
    val size: String,
    val sufficientSpace: Boolean
)

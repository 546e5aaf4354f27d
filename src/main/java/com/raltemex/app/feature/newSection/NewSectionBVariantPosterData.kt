/*
 * Holds a poster's display values in UiData together with two AssetNetwork references; only the
 * image fields may be null.
 */
package com.raltemex.app.feature.newSection

import com.raltemex.lib.pojo.catalogue.AssetNetwork

data class NewSectionBVariantPosterData(
    val uiData: UiData,
    val sourceAsset: AssetNetwork,
    val assetToWatch: AssetNetwork
) {
    data class UiData(
        val imageUrl: String?,
        val imageRatio: Float?,
        val imagePlaceholderColor: String?,
        val playActionLabel: String,
        val tags: List<String>,
        val description: String
    )
}

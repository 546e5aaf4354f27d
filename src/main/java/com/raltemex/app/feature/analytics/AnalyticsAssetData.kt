/*
 * Holds one asset's identifier plus optional row, column, recommendation and scenario context for
 * analytics. Only assetId is required, and isBillboardImage defaults to false.
 */
package com.raltemex.app.feature.analytics

data class AnalyticsAssetData(
    val assetId: String,
    val slug: String? = null,
    val rowPosition: Int? = null,
    val columnPosition: Int? = null,
    val rowGovernType: String? = null,
    val scenario: String? = null,
    val recommendationId: String? = null,
    val isBillboardImage: Boolean = false
)

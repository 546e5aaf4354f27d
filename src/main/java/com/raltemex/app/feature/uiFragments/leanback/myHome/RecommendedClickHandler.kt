/*
 * Adapts a single-asset click into the two-argument onItemClick callback. It attaches analytics
 * data carrying the asset id, a fixed recommended-for-you slug, and the row and column positions
 * captured at construction.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class RecommendedClickHandler(
    rowPosition: Int,
    columnPosition: Int,
    onItemClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
) :
    (AssetNetwork) -> Unit {
    private val rowPosition = rowPosition
    private val columnPosition = columnPosition
    private val onItemClick = onItemClick

    /**
     * A fresh AnalyticsAssetData is built on each call, and every click from this handler reports
     * the same positions.
     */
    override fun invoke(item: AssetNetwork) {
        onItemClick.invoke(
            item,
            AnalyticsAssetData(
                assetId = item.id,
                slug = "recommended-for-you",
                rowPosition = rowPosition,
                columnPosition = columnPosition
            )
        )
    }
}

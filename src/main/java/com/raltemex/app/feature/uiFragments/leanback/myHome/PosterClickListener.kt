/*
 * Turns a click on a position in the immersive list into an onClick call. The call carries the
 * poster's original asset and analytics data, with the position passed as the column position.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class PosterClickListener(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
    private val onClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val currentListItem = screenData.immersiveListItems?.getOrNull(position)
        // A missing item or asset id, a null cache or a poster without an original asset ends the
        // click with no callback.
        val assetId = currentListItem?.rowItem?.assetId ?: return
        val poster = posterStateCache?.resolvePoster(assetId)
        val asset = poster?.originalAsset ?: return

        onClick(
            asset,
            AnalyticsAssetData(asset.id, screenData.immersiveListItems?.getOrNull(position)?.slug, columnPosition = position),
        )
    }
}

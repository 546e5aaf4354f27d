/*
 * Maps a clicked position to onClick with the resolved asset. The analytics data holds the asset
 * id, the item's slug and the position as the column position.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class RowItemClickListener(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
    private val onClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Unlike PosterClickListener, this does not stop on a null asset id but hands it to
        // resolvePoster. Only a missing poster or original asset skips the callback.
        val assetId = screenData.immersiveListItems?.getOrNull(position)?.rowItem?.assetId
        val poster = posterStateCache?.resolvePoster(assetId)
        val asset = poster?.originalAsset ?: return

        onClick(
            asset,
            AnalyticsAssetData(asset.id, screenData.immersiveListItems?.getOrNull(position)?.slug, columnPosition = position),
        )
    }
}

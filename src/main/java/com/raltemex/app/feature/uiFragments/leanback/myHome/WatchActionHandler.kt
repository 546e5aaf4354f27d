package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Watch and trailer buttons of the immersive list. Like PosterClickListener, a position outside
 * immersiveListItems or an item without a resolved original asset is dropped.
 */
internal class WatchActionHandler(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
    private val onWatch: (AssetNetwork, Boolean, AnalyticsAssetData) -> Unit,
) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, isTrailer: Boolean) {
        val listItem = screenData.immersiveListItems?.getOrNull(position)
        val asset = posterStateCache?.resolvePoster(listItem?.rowItem?.assetId)?.originalAsset ?: return

        onWatch(asset, isTrailer, AnalyticsAssetData(asset.id, listItem?.slug, columnPosition = position))
    }
}

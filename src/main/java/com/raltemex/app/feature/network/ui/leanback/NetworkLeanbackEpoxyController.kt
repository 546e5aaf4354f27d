/*
 * Turns a list of network assets into Epoxy poster models, one per asset in list order. Each model
 * reports its list position and asset when clicked.
 */
package com.raltemex.app.feature.network.ui.leanback

import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

class NetworkLeanbackEpoxyController(
    private val onAssetClickAction: (Pair<Int, AssetNetwork>) -> Unit,
) : TypedEpoxyController<List<AssetNetwork>>() {

    override fun buildModels(data: List<AssetNetwork>?) {
        // Null data builds no models. Each model's id is the asset id, so ids must stay distinct
        // across the list for Epoxy to tell the models apart.
        data?.forEachIndexed { position, asset ->
            PosterViewModel()
                .id(asset.id)
                .setData(
                    PosterView.PosterData(
                        rowItem = RowItem(assetId = asset.id, assetType = asset.type),
                        mode = PosterView.PosterMode.Normal,
                        null,
                    )
                )
                .setOnClickAction { onAssetClickAction(position to asset) }
                .addTo(this)
        }
    }
}

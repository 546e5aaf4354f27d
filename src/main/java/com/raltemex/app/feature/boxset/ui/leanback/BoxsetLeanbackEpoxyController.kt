/*
 * Builds one poster model per network asset, in list order, and reports each click to the owner as
 * a pair of the asset's zero-based list index and the asset. Models are keyed by asset id, and
 * Epoxy needs ids to be unique within one build.
 */
package com.raltemex.app.feature.boxset.ui.leanback

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterViewModel
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

@StabilityInferred(parameters = 0)
class BoxsetLeanbackEpoxyController(
    private val onAssetClickAction: (Pair<Int, AssetNetwork>) -> Unit
) : TypedEpoxyController<List<AssetNetwork>>() {

    public override fun buildModels(data: List<AssetNetwork>?) {
        // A null list builds no models. The index captured here is later turned into grid
        // coordinates by the click handler.
        data?.forEachIndexed { index, asset ->
            PosterViewModel()
                .id(asset.id)
                .setData(
                    PosterView.PosterData(
                        rowItem = RowItem(
                            asset.id,
                            asset.type
                        ),
                        mode = PosterView.PosterMode.Normal,
                        noOverlay = null
                    )
                )
                .setOnClickAction { onAssetClickAction(Pair(index, asset)) }
                .addTo(this)
        }
    }
}

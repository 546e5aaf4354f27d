/*
 * Turns a list of row items and a noOverlay list into one poster model per item for a horizontal
 * Epoxy row. Clicks and focus changes are passed on through the nullable callbacks set by the
 * owner. The mode is read only while models are built, so a change applies from the next build.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * Controller for a horizontal list of assets.
 */
class AssetsRowController : Typed2EpoxyController<List<RowItem>, List<String>>() {

    var onAssetSelectedAction: ((AssetNetwork, Int) -> Unit)? = null

    var onFocusChange: ((Boolean) -> Unit)? = null

    var mode: PosterView.PosterMode = PosterView.PosterMode.Normal

    override fun buildModels(data: List<RowItem>?, noOverlay: List<String>?) {
        // A null list builds no models at all.
        val posterData = data?.map { PosterView.PosterData(it, mode, noOverlay) } ?: return
        posterData.forEachIndexed { index, item ->
            PosterViewModel()
                .id("LbAssetPosterViewModel_${item.rowItem.assetId}")
                .setData(item)
                .setOnClickAction {
                    // index is the item's position in the submitted list and is passed along with
                    // the clicked asset.
                    onAssetSelectedAction?.invoke(it, index)
                }
                .setOnFocusChange { onFocusChange?.invoke(it) }
                .addTo(this)
        }
    }
}

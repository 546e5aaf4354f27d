/*
 * Builds poster models for a paged row from PagingData of poster items. Items are matched by asset
 * id, and full equality is used to detect changed content. A position whose item is not loaded yet
 * gets a placeholder poster keyed by that position, so its id differs from loaded items. Each time
 * a list of models is added, the owner is told through onModelsEmpty whether the list is empty,
 * and the owning view uses this to set its visibility.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Controller for a horizontal list of assets.
 */
class AssetsRowPagingController :
    PagingDataEpoxyController<PosterView.PosterData>(
        itemDiffCallback = object : DiffUtil.ItemCallback<PosterView.PosterData>() {
            override fun areItemsTheSame(
                oldItem: PosterView.PosterData,
                newItem: PosterView.PosterData
            ) = oldItem.rowItem.assetId == newItem.rowItem.assetId

            override fun areContentsTheSame(
                oldItem: PosterView.PosterData,
                newItem: PosterView.PosterData
            ) = oldItem == newItem
        }
    ) {

    var onAssetSelectedAction: ((AssetNetwork, Int) -> Unit)? = null

    /**
     * Given [isEmpty], define if the controller's view whether the view should be visible or not.
     */
    var onModelsEmpty: ((isEmpty: Boolean) -> Unit)? = null

    override fun buildItemModel(currentPosition: Int, item: PosterView.PosterData?): EpoxyModel<*> {
        return item?.let {
            PosterViewModel()
                .id("LbAssetPosterViewModel_${item.rowItem.assetId}")
                .setData(item)
                .setOnClickAction {
                    // currentPosition is the item's index in the paged list and is passed along
                    // with the clicked asset.
                    onAssetSelectedAction?.invoke(it, currentPosition)
                }
        } ?: run {
            // A null item stands for a position that has not been loaded yet; its id carries a
            // different prefix from loaded posters.
            PosterViewModel()
                .id("EmptyLbAssetPosterViewModel_$currentPosition")
        }
    }

    // Reports whether the built models are empty before adding them.
    override fun addModels(models: List<EpoxyModel<*>>) {
        onModelsEmpty?.invoke(models.isEmpty())
        super.add(models)
    }
}

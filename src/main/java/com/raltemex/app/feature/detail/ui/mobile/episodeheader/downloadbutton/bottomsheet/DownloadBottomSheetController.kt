package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import com.airbnb.epoxy.TypedEpoxyController

/**
 * Controller is responsible for creating a UI model for bottomsheet.
 * Each epoxy model represents one item in the list of the bottom sheet.
 */
class DownloadBottomSheetController(
    var selectedIndex: Int
) : TypedEpoxyController<List<DownloadVariant>>() {

    /**
     * Receives the tapped variant and its list position. While null, taps do nothing.
     */
    var onClickAction: ((DownloadVariant, Int) -> Unit)? = null

    override fun buildModels(variants: List<DownloadVariant>) {
        variants.forEachIndexed { position, variant ->
            DownloadBottomSheetVariantItemModel()
                .id(variant.variantNetwork.packagingTaskId)
                .setOnClickAction { onClickAction?.invoke(variant, position) }
                .setTitle(variant.variantNetwork.title)
                .setSubtitle(
                    DownloadBottomSheetVariantItemView.SubtitleData(
                        text = variant.size,
                        sufficientSpace = variant.sufficientSpace
                    )
                )
                .setChecked(position == selectedIndex)
                .addTo(this)
        }
    }
}

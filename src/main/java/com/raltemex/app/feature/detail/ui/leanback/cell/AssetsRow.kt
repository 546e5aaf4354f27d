/*
 * Describes one horizontal row of assets: its kind, optional title and season number, the items it
 * shows and a noOverlay list. It also builds such rows from a RowViewState. The factory keeps each
 * item as it is, except in network rows, where every item is copied with its asset type set to
 * network.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.RowViewState
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.uifragments.RowItem

data class AssetsRow(
    val type: AssetsRowType,
    val seasonNumber: Int = 0,
    val title: String? = null,
    val assets: List<RowItem>,
    val noOverlay: List<String>?
) {
    enum class AssetsRowType {
        /**
         * Season row.
         */
        ASSET_DETAIL_SEASON,

        /**
         * Recommendation row.
         */
        ASSET_DETAIL_RECOMMENDATIONS,

        CONTINUE_WATCHING,

        /**
         * Network row.
         */
        NETWORKS,

        NORMAL,

        GENRE_ROWS_CATEGORY
    }

    companion object {
        /**
         * The season number is not read from the view state, so every row made here has
         * seasonNumber 0.
         */
        fun create(rowViewState: RowViewState, type: AssetsRowType): AssetsRow {
            return AssetsRow(
                type = type,
                title = rowViewState.title,
                assets = rowViewState.items.map {
                    when (type) {
                        AssetsRowType.NETWORKS -> it.copy(assetType = AssetType.NETWORK)
                        else -> it
                    }
                },
                noOverlay = rowViewState.noOverlay
            )
        }
    }
}

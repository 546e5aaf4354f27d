/*
 * Renders one horizontal row of asset posters under a title on the leanback detail screen.
 * setAssetsRow maps the row type to a poster mode and a title, passes the assets to
 * AssetsRowController and attaches its adapter. Selections come back through the controller and
 * leave via callback. The row is drawn at 0.4 alpha and becomes fully opaque only while one of its
 * posters holds focus.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.raltemex.app.R
import com.raltemex.app.databinding.AssetsRowCellViewBinding
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow.AssetsRowType
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.lib.pojo.catalogue.AssetNetwork

@StabilityInferred(parameters = 0)
class AssetsRowView(context: Context) : LinearLayout(context) {

    private val binding = AssetsRowCellViewBinding.inflate(LayoutInflater.from(context), this)
    private val assetsController = AssetsRowController()
    private var row: AssetsRow? = null

    init {
        clipChildren = false
        clipToPadding = false
        orientation = VERTICAL
        // With no item animator, rebound data appears without change animations.
        binding.rvAssets.itemAnimator = null
        binding.rvAssets.setItemSpacing(resources.getDimensionPixelSize(R.dimen.space_4dp))

        assetsController.onAssetSelectedAction = { asset, position ->
            callback?.invoke(asset, position)
        }

        // The hasFocus flag is ignored. Scanning the attached children keeps the row bright while
        // focus moves between its own posters, and dims it once none of them is focused.
        assetsController.onFocusChange = { hasFocus ->
            val hasFocusChild = binding.rvAssets.children
                .any { child -> child.isFocused }

            val alpha = if (hasFocusChild) 1f else 0.4f
            binding.rvAssets.alpha = alpha
            binding.txtRowTitle.alpha = alpha
        }
    }

    var callback: ((AssetNetwork, Int) -> Unit)? = null

    fun clearAdapter() {
        binding.rvAssets.adapter = null
    }

    fun setAssetsRow(assetsRow: AssetsRow?) {
        row = assetsRow

        // A null row or an unmapped type falls back to Normal, and the mode is assigned before
        // setData.
        val mode = when (row?.type) {
            AssetsRowType.GENRE_ROWS_CATEGORY -> PosterView.PosterMode.GenreRowsCategory
            AssetsRowType.CONTINUE_WATCHING -> PosterView.PosterMode.ContinueWatching
            AssetsRowType.ASSET_DETAIL_SEASON -> PosterView.PosterMode.ContinueWatchingAssetDetail
            else -> PosterView.PosterMode.Normal
        }

        assetsController.mode = mode
        assetsController.setData(assetsRow?.assets, assetsRow?.noOverlay)

        val title = when (row?.type) {
            AssetsRowType.CONTINUE_WATCHING,
            AssetsRowType.GENRE_ROWS_CATEGORY,
            AssetsRowType.NORMAL -> row?.title

            AssetsRowType.ASSET_DETAIL_RECOMMENDATIONS -> context.getString(R.string.recommended)
            AssetsRowType.NETWORKS -> context.getString(R.string.popular_networks)
            AssetsRowType.ASSET_DETAIL_SEASON -> context.getString(R.string.season_number, row?.seasonNumber)
            else -> ""
        }
        binding.txtRowTitle.setText(title)

        binding.rvAssets.adapter = assetsController.adapter

        // Each new row starts dimmed until one of its posters gains focus.
        binding.rvAssets.alpha = 0.4f
        binding.txtRowTitle.alpha = 0.4f
    }
}

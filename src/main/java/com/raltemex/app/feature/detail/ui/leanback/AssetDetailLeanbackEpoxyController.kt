/*
 * Builds the leanback detail screen as an Epoxy list: a top cell for the current asset, an
 * optional loading indicator, then one model per assets row. Callers set the public fields and
 * callbacks, then request a model build. buildModels reads those fields and routes clicks and
 * focus events from the child views back through the nullable function fields. The top cell model
 * is injected once and reused across builds.
 */
package com.raltemex.app.feature.detail.ui.leanback

import com.airbnb.epoxy.EpoxyController
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow.AssetsRowType
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowViewModel
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellView
import com.raltemex.app.feature.detail.ui.leanback.cell.TopCellViewModel
import com.raltemex.app.feature.detail.ui.mobile.loading.LoadingViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class AssetDetailLeanbackEpoxyController : EpoxyController() {

    var onPlayAsset: ((AssetNetwork, AssetsRowType, Int) -> Unit)? = null
    var onPlayClick: ((AssetNetwork) -> Unit)? = null
    var onPlayTrailerClick: (() -> Unit)? = null
    var onWatchlistClick: ((Boolean) -> Unit)? = null
    var onScrollToTop: (() -> Unit)? = null
    var assetsRows: List<AssetsRow>? = null
    var asset: AssetNetwork? = null
    var additionalLoading = true

    /**
     * Must be assigned before the first build with a non-null asset, or reading it throws.
     */
    internal lateinit var topCellViewModel: TopCellViewModel

    override fun buildModels() {
        // Without an asset nothing is added, not even the loading indicator or the rows.
        val immutableAsset = asset ?: return
        // Add the top cell
        topCellViewModel
            .setData(immutableAsset)
            .setCallback(object : TopCellView.Callback {
                override fun onWatchlistToggled(asset: AssetNetwork, inWatchlist: Boolean) {
                    onWatchlistClick?.invoke(inWatchlist)
                }

                override fun onPlayClicked(asset: AssetNetwork) {
                    onPlayClick?.invoke(asset)
                }

                override fun onTrailerClicked(asset: AssetNetwork) {
                    onPlayTrailerClick?.invoke()
                }

                override fun onFocusGained() {
                    onScrollToTop?.invoke()
                }
            })
            .addTo(this)

        // Add an indicator of additional loading if requested
        if (additionalLoading) {
            LoadingViewModel()
                .id("LoadingViewModel_")
                .addTo(this)
        }

        // Add the rows of assets
        assetsRows?.forEachIndexed { index, row ->
            AssetsRowViewModel()
                .id("SeasonHeaderViewModel_$index")
                .setAssetsRow(row)
                .setCallback({ assetNetwork, position ->
                    onPlayAsset?.invoke(assetNetwork, row.type, position)
                })
                .addTo(this)
        }
    }
}

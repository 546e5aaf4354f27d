/*
 * Builds the Epoxy list for the recommendations row from a list of asset ids and a network flag.
 * Each id becomes a loadable asset cell whose click passes the loaded asset and its position to
 * the callback. An empty list shows portrait placeholders while the network flag is true, or a
 * single message otherwise. The nested Factory reads the message text and the placeholder count
 * from resources.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.error.MessageViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class RecommendedAssetsController(
    private val cellEpoxyModelFactory: AssetCellFactory,
    private val emptyMessage: String,
    private val loadingItemsCount: Int,
    private val onAssetClickAction: (AssetNetwork, Int) -> Unit
) : Typed2EpoxyController<List<String>, Boolean>() {

    override fun buildModels(assetIds: List<String>, hasNetwork: Boolean) {
        val listHasData = assetIds.isNotEmpty()
        if (listHasData) {
            // The index captured here is the position passed to the click callback; for example,
            // the third id reports position 2.
            assetIds.forEachIndexed { index, assetId ->
                cellEpoxyModelFactory
                    .createLoadableAssetCell(assetId, AssetCellFactory.UseCase.DETAIL_RECOMMENDATIONS, true) { asset ->
                        onAssetClickAction(asset, index)
                    }
                    .id(assetId)
                    .addTo(this)
            }
        } else {
            if (hasNetwork) {
                // Placeholder ids are the prefix plus the index, such as Loading_0 and Loading_1,
                // so each placeholder keeps a stable, distinct id; a count of zero adds nothing.
                for (i in 0 until loadingItemsCount) {
                    cellEpoxyModelFactory.createLoadableAssetPlaceholder(true)
                        .setAspectRatio(CellOrientation.PORTRAIT)
                        .id("$PLACEHOLDER_ASSET_CELL_VIEW_MODEL_ID$i")
                        .addTo(this)
                }
            } else {
                MessageViewModel()
                    .id(MESSAGE_VIEW_MODEL_ID)
                    .setMessage(emptyMessage)
                    .addTo(this)
            }
        }
    }

    companion object {
        private const val MESSAGE_VIEW_MODEL_ID = "MessageViewModel_"
        private const val PLACEHOLDER_ASSET_CELL_VIEW_MODEL_ID = "Loading_"
    }

    internal class Factory(
        private val cellEpoxyModelFactory: AssetCellFactory,
        private val context: Context
    ) {
        fun create(
            onAssetClickAction: ((asset: AssetNetwork, position: Int) -> Unit)
        ): RecommendedAssetsController {
            return RecommendedAssetsController(
                cellEpoxyModelFactory,
                context.getString(R.string.recommendations_not_available),
                context.resources.getInteger(R.integer.detail_recommended_assets_count),
                onAssetClickAction
            )
        }
    }
}

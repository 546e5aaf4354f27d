/*
 * Builds the Epoxy grid for the A variant from a NewSectionBVariantState. With no data it shows
 * portrait placeholder cells. Once state is set, it asks the injected AssetCellFactory for one
 * loadable grid cell per asset id and passes clicks back with the asset and its index. The nested
 * factory lets a view build a controller from just a column count and a click handler.
 */
package com.raltemex.app.feature.newSection

import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.ui.widget.cell.AssetCellViewModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class NewSectionAVariantEpoxyController(
    private val cellEpoxyModelFactory: AssetCellFactory,
    private val columnsCount: Int,
    private val onClickAction: (value: AssetNetwork, position: Int) -> Unit,
) : TypedEpoxyController<NewSectionBVariantState>() {

    override fun buildModels(data: NewSectionBVariantState?) = when (data) {
        // The range 0..columnsCount * 5 is inclusive, so 3 columns give indices 0 through 15,
        // which is 16 placeholders, each one span wide.
        null -> {
            // Placeholder cells shown until the data is set
            for (index in 0..columnsCount * 5) {
                AssetCellViewModel()
                    .id(index.toLong())
                    .setAspectRatio(CellOrientation.PORTRAIT)
                    .spanSizeOverride { _, _, _ -> 1 }
                    .addTo(this)
            }
        }

        else -> {
            // The index captured here is the asset's position in assetIds, and that is the
            // position reported on click. Ids join the asset id and the slug, so the same asset
            // under a different slug gets a distinct id.
            data.assetIds.forEachIndexed { index, string ->
                cellEpoxyModelFactory
                    .createLoadableAssetCell(
                        assetId = string,
                        useCase = AssetCellFactory.UseCase.GRID,
                        imageOrientation = data.assetImageOrientation,
                        onAssetClickAction = { onClickAction(it, index) }
                    )
                    .id("$string-${data.slug}")
                    .spanSizeOverride { _, _, _ -> 1 }
                    .addTo(this)
            }
        }
    }

    /**
     * Holds the shared cell factory so that callers supply only the column count and the click
     * handler.
     */
    class ItemsControllerFactory(private val cellEpoxyModelFactory: AssetCellFactory) {

        fun create(
            columnsCount: Int,
            onClickAction: (value: AssetNetwork, position: Int) -> Unit,
        ) = NewSectionAVariantEpoxyController(
            cellEpoxyModelFactory = cellEpoxyModelFactory,
            columnsCount = columnsCount,
            onClickAction = onClickAction
        )
    }
}

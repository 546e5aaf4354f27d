/*
 * Feeds paged assets into an Epoxy grid. buildItemModel makes one cell per loaded item, or a plain
 * cell for a slot not yet loaded. addModels then adjusts the built list: a non-null error replaces
 * everything with one full-width error model, and an empty list is filled with placeholder rows.
 * Item clicks and the error model's two actions go to the callbacks passed in through the factory.
 * The factory also supplies the cell factory and the column count.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.AssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork

@StabilityInferred(parameters = 0)
class GridTabEpoxyController private constructor(
    private val modelFactory: AssetCellFactory,
    private val columnsCount: Int,
    private val callback: GridTabEpoxyControllerCallbacks
) : PagingDataEpoxyController<AssetNetwork>() {

    /**
     * addModels checks this on every build. While it is non-null, no asset models are shown.
     */
    var error: Throwable? = null

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Copied to a local so the smart cast to non-null holds for the mutable property.
        val error = error

        if (error != null) {
            // The span override returns totalSpanSize, so the error model takes a whole row.
            super.addModels(listOf(
                ErrorWithRetryViewModel()
                    .id("ErrorWithRetryViewModel_")
                    .setOnRetryAction { callback.onRetryFailed() }
                    .setOnDownloadsAction { callback.onRetry() }
                    .setError(error)
                    .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
            ))
            return
        }

        // Until items load, placeholder cells fill the grid. The range excludes end, so with 3
        // columns it covers positions 0 to 14, which is 15 cells.
        if (models.isEmpty()) {
            val placeholders = ArrayList<EpoxyModel<*>>()
            val start = 0
            val end = NUM_OF_PLACEHOLDER_ROWS * columnsCount

            for (position in start until end) {
                val placeholderModel = AssetCellViewModel()
                    .id(position)
                    .setAspectRatio(CellOrientation.PORTRAIT)
                    .spanSizeOverride { _, _, _ -> DEFAULT_SPAN_SIZE }

                placeholders += placeholderModel
            }

            // models is empty in this branch, so only the placeholders are added.
            super.addModels(models + placeholders)
        } else {
            super.addModels(models)
        }
    }

    /**
     * item is null for positions whose data has not loaded. In that case a plain cell keyed by
     * position is returned instead of an asset cell.
     */
    override fun buildItemModel(position: Int, item: AssetNetwork?): EpoxyModel<*> {
        val model = item?.let {
            modelFactory.createAssetCell(item, AssetCellFactory.UseCase.GRID)
                .id(item.id)
                .spanSizeOverride { _, _, _ -> DEFAULT_SPAN_SIZE }
                .setOnClickAction {
                    // Row and column are reported 1-based
                    val row = position / columnsCount + 1
                    // For example, with columnsCount 3, position 7 gives row 7/3+1 = 3 and column
                    // 7%3+1 = 2.
                    val column = (position % columnsCount) + 1
                    callback.onItemClicked(item, row, column, position, spanCount)
                }
        }

        return model ?: AssetCellViewModel()
            .id(position)
            .spanSizeOverride { _, _, _ -> DEFAULT_SPAN_SIZE }
    }

    /**
     * onItemClicked gets the item's grid coordinates. The error model's retry action calls
     * onRetryFailed, and its downloads action calls onRetry.
     */
    interface GridTabEpoxyControllerCallbacks {
        fun onItemClicked(item: AssetNetwork, row: Int, column: Int, position: Int, spanCount: Int)
        fun onRetry()
        fun onRetryFailed()
    }

    @StabilityInferred(parameters = 0)
    class GridTabEpoxyControllerFactory(private val modelFactory: AssetCellFactory) {
        /**
         * The constructor is private, so controllers are made only here. The cell factory is fixed
         * per factory, while the column count and callbacks are given on each call.
         */
        fun create(columnsCount: Int, callback: GridTabEpoxyControllerCallbacks): GridTabEpoxyController =
            GridTabEpoxyController(modelFactory, columnsCount, callback)
    }

    companion object {
        /**
         * With 3 columns, the 5 placeholder rows give 15 cells, and a span size of 1 puts each
         * cell in a single column.
         */
        const val NUM_OF_PLACEHOLDER_ROWS = 5
        const val DEFAULT_SPAN_SIZE = 1
    }
}

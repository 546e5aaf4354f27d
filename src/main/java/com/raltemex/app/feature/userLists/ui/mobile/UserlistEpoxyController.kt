/*
 * Builds the grid for a paged user list with Epoxy, turning each loaded UserlistEntry into an
 * asset cell. A load-state listener records the error and loading state of the refresh load and
 * asks for a rebuild. When the page list is empty, addModels then shows an error with retry,
 * placeholder cells, or an empty message instead. Clicks on cells and on the error view are passed
 * to the Callback. Instances are built through Factory.
 */
package com.raltemex.app.feature.userLists.ui.mobile

import androidx.paging.LoadState
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellView
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellViewModel
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.app.feature.ui.widget.error.MessageViewModel
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.userlists.UserlistEntry

class UserlistEpoxyController(
    private val cellEpoxyModelFactory: AssetCellFactory,
    private val emptyMessage: String,
    private val callback: Callback,
) : PagingDataEpoxyController<UserlistEntry>() {

    /**
     * Error of the last failed refresh, or null; it is cleared again by the next refresh state
     * that is not an error.
     */
    private var error: Throwable? = null
    /**
     * Starts as true, so the first build before any load state arrives shows placeholders rather
     * than the empty message.
     */
    private var isLoading: Boolean = true

    init {
        // Only the refresh state is read, so a failed or loading append does not replace cells
        // that are already shown.
        addLoadStateListener {
            error = (it.refresh as? LoadState.Error)?.error
            isLoading = it.refresh is LoadState.Loading
            requestModelBuild()
        }
    }

    /**
     * Precedence for an empty list: error first, then loading placeholders, then the empty
     * message; any non-empty list is shown as built.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {

        when {
            error != null && models.isEmpty() -> super.addModels(
                listOf(
                    ErrorWithRetryViewModel()
                        .id("ErrorWithRetryViewModel_")
                        .setError(error)
                        .setOnRetryAction { callback.onRetryClick() }
                        .setOnDownloadsAction { callback.onEmptyActionClick() }
                )
            )

            // Fills NUM_OF_PLACEHOLDER_ROWS full rows with one-span cells; for example, with
            // spanCount 3 this gives 5 * 3 = 15 placeholders with ids 0 to 14.
            isLoading && models.isEmpty() -> super.addModels(
                (0 until NUM_OF_PLACEHOLDER_ROWS * spanCount).map {
                    LoadableAssetCellViewModel()
                        .id(it)
                        .setData(
                            LoadableAssetCellView.CellData(
                                assetId = null,
                                useCase = AssetCellFactory.UseCase.USERLIST_GRID
                            )
                        )
                        .setAspectRatio(CellOrientation.PORTRAIT)
                        .spanSizeOverride { _, _, _ -> 1 }
                }
            )

            // The message takes the full span count, so it fills a whole row instead of one cell.
            models.isEmpty() -> super.addModels(
                listOf(
                    MessageViewModel()
                        .id("empty")
                        .setMessage(emptyMessage)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                )
            )

            else -> super.addModels(models)
        }
    }

    /**
     * A null item is a position whose data has not loaded yet, so it gets a placeholder cell keyed
     * by its position.
     */
    override fun buildItemModel(currentPosition: Int, item: UserlistEntry?): EpoxyModel<*> {

        return if (item != null) {
            cellEpoxyModelFactory.createLoadableAssetCell(
                assetId = item.assetId,
                useCase = AssetCellFactory.UseCase.USERLIST_GRID,
                onAssetClickAction = { asset -> callback.onAssetClick(asset) }
            )
                .id(item.assetId)
                .spanSizeOverride { _, _, _ -> 1 }
        } else
            LoadableAssetCellViewModel()
                .id(currentPosition)
                .setData(
                    LoadableAssetCellView.CellData(
                        assetId = null,
                        useCase = AssetCellFactory.UseCase.USERLIST_GRID
                    )
                )
                .spanSizeOverride { _, _, _ -> 1 }
    }

    companion object {
        /**
         * Number of placeholder rows shown while the first load is running.
         */
        private const val NUM_OF_PLACEHOLDER_ROWS = 5
    }

    /**
     * Holds the shared AssetCellFactory so each screen only supplies its empty message and
     * callback.
     */
    class Factory(private val cellEpoxyModelFactory: AssetCellFactory) {

        fun create(emptyMessage: String, callback: Callback) =
            UserlistEpoxyController(cellEpoxyModelFactory, emptyMessage, callback)
    }

    interface Callback {
        fun onRetryClick()
        fun onAssetClick(asset: AssetNetwork)
        fun onEmptyActionClick()
    }
}

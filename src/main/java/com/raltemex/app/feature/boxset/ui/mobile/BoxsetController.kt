/*
 * Turns each load state of a boxset into Epoxy models. An empty state shows a loading view, and a
 * failure shows an error with retry and downloads actions. A success shows a header plus one grid
 * cell per contained asset. The activity supplies the callbacks through the nested factory, which
 * pairs them with the injected cell factory.
 */
package com.raltemex.app.feature.boxset.ui.mobile

import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.detail.ui.mobile.loading.LoadingViewModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.BoxsetHeaderViewModel
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.app.util.DataResult
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class BoxsetController private constructor(

    private val cellEpoxyModelFactory: AssetCellFactory,
    private val onAssetClickAction: (Pair<Int, AssetNetwork>) -> Unit,
    private val onRetryAction: () -> Unit,
    private val onDownloadsAction: () -> Unit

) : TypedEpoxyController<DataResult<BoxsetModel>>() {

    companion object {
        /**
         * Fixed ids keep each single-instance model stable when setData rebuilds the list.
         */
        private const val LOADING_VIEW_MODEL_ID = "LoadingViewModel_"
        private const val ERROR_VIEW_MODEL_ID = "ErrorWithRetryViewModel_"
        private const val BOXSET_HEADER_VIEW_MODEL_ID = "BoxsetHeaderViewModel_"
    }

    override fun buildModels(state: DataResult<BoxsetModel>) {
        when (state) {
            is DataResult.Empty -> {
                LoadingViewModel()
                    .id(LOADING_VIEW_MODEL_ID)
                    .addTo(this)
            }

            is DataResult.Failure -> {
                // The throwable may be null, since the presenter reports an empty boxset as a
                // failure without one.
                ErrorWithRetryViewModel()
                    .id(ERROR_VIEW_MODEL_ID)
                    .setError(state.throwable)
                    .setOnRetryAction { onRetryAction() }
                    .setOnDownloadsAction { onDownloadsAction() }
                    .addTo(this)
            }

            is DataResult.Success -> {
                val boxsetAsset = state.data.asset
                BoxsetHeaderViewModel()
                    .id(BOXSET_HEADER_VIEW_MODEL_ID)
                    .setAsset(boxsetAsset)
                    // Header spans the full row.
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)

                // A null asset list adds no cells and leaves only the header. Asset ids serve as
                // model ids, and the index passed to the click action counts from 0 among cells
                // only, e.g. the third cell reports index 2.
                boxsetAsset.boxsetAssets?.forEachIndexed { index, asset ->
                    cellEpoxyModelFactory
                        .createAssetCell(asset, AssetCellFactory.UseCase.GRID)
                        .id(asset.id)
                        .spanSizeOverride { _, _, _ -> 1 }
                        .setOnClickAction { onAssetClickAction(index to asset) }
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Lets the injected cell factory be combined with callbacks for each screen, since the
     * controller's constructor is private.
     */
    class BoxsetControllerFactory(private val cellEpoxyModelFactory: AssetCellFactory) {
        fun create(
            onAssetClickAction: (Pair<Int, AssetNetwork>) -> Unit,
            onRetryAction: () -> Unit,
            onDownloadsAction: () -> Unit
        ) = BoxsetController(
            cellEpoxyModelFactory,
            onAssetClickAction,
            onRetryAction,
            onDownloadsAction
        )
    }
}

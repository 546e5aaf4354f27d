/*
 * Builds the Epoxy model list for the selected row of a RowsState. While loading it shows ten
 * placeholder cells, and on failure an error model. When there is no selected row, or the row has
 * no items or anchors, it shows a no-competition message. Otherwise it adds one event cell per
 * item, with an anchor delimiter before each anchor's items when the content is anchored. The
 * anchor lookups read back the adapter's current models, so they reflect the last build. Instances
 * come only from the nested factory, which binds the shared dependencies to one activity and view
 * model.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.app.Activity
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.sports.SportsViewModel
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.ContentState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneAssetCellViewModel
import com.raltemex.app.feature.ui.widget.error.MessageModels
import com.raltemex.app.util.AssetClickRouter
import com.airbnb.epoxy.TypedEpoxyController as TypedController
import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * Controller for the items of the selected vertical row.
 */
class RowItemsController private constructor(

    private val activity: Activity,

    private val viewModelFactory: AssetCellFactory,

    private val messageViewModelFactory: MessageModels,

    private val onAssetClickRouter: AssetClickRouter,

    private val viewModel: SportsViewModel,
) : TypedController<RowsState>() {

    /**
     * Finds the first anchor delimiter whose label, resolved against the activity, equals the
     * title, and returns its adapter position; the result is null when no delimiter matches, as
     * with plain Items content.
     */
    fun getAnchorAdapterPosition(title: String): Int? = adapter.copyOfModels
        .firstOrNull { it is AnchorDelimiterModel && it.getLabel(activity) == title }
        ?.let { adapter.getModelPosition(it) }

    /**
     * Returns the label of the anchor section that holds a position: the delimiter's own label if
     * the position is a delimiter, otherwise the label of the nearest delimiter before it.
     */
    fun getAnchorTitleForPosition(position: Int): CharSequence? {
        val models = adapter.copyOfModels
        // Out-of-range positions, including any position while the list is empty, return null
        // instead of throwing.
        if (position < 0 || position >= models.size) {
            return null
        }

        val model = adapter.getModelAtPosition(position)
        return if (model is AnchorDelimiterModel) {
            model.getLabel(activity)
        } else {
            // subList(0, position) excludes the position itself, so the search looks only at
            // earlier models; a position with no delimiter before it yields null.
            models.subList(0, position)
                .lastOrNull { it is AnchorDelimiterModel }
                ?.let { (it as AnchorDelimiterModel).getLabel(activity) }
        }
    }

    override fun buildModels(data: RowsState) {
        when (data) {
            is RowsState.Loading ->
                repeat(10) {
                    // Ids are numbered 1 to 10 so the ten placeholders get distinct ids.
                    LoadableDualPaneAssetCellViewModel()
                        .id("LoadableDualPaneAssetCellViewModel_${it + 1}")
                        .data(null)
                        .addTo(this)
                }
            is RowsState.Failure -> messageViewModelFactory.errorModel().addTo(this)
            is RowsState.Success -> {
                val selectedRow = data.selectedRow
                // indexOf gives -1 when the selected row is not in rows, and the slot number
                // reported on click then becomes 0.
                val rowIndex = data.rows.indexOf(selectedRow)

                if (selectedRow == null) {
                    messageViewModelFactory.noCompetitionModel().addTo(this)
                } else {
                    when (selectedRow.items) {
                        is ContentState.Items -> {
                            when {
                                selectedRow.items.items.isEmpty() -> {
                                    messageViewModelFactory.noCompetitionModel().addTo(this)
                                }
                                else -> {
                                    selectedRow.items.items.forEachIndexed { itemIndex, rowItem ->
                                        addRowItemModel(
                                            rowItem,
                                            selectedRow.slug,
                                            rowIndex,
                                            itemIndex,
                                            selectedRow.rowGovernType,
                                            selectedRow.scenario,
                                            selectedRow.recommendationId
                                        )
                                    }
                                }
                            }
                        }
                        is ContentState.AnchoredItems -> {
                            when {
                                selectedRow.items.anchors.isEmpty() -> {
                                    messageViewModelFactory.noCompetitionModel().addTo(this)
                                }
                                else -> {
                                    // The item index runs across all anchors instead of restarting
                                    // for each one: with anchors of 2 and 3 items, the first item
                                    // of the second anchor gets index 2 and is reported as
                                    // position 3.
                                    var itemIndex = 0
                                    selectedRow.items.anchors.forEach { anchor ->
                                        AnchorDelimiterModel()
                                            .id("AnchorDelimiterViewModel_${anchor.title}")
                                            .label(anchor.title)
                                            .addTo(this)

                                        anchor.items.forEach { rowItem ->
                                            addRowItemModel(
                                                rowItem,
                                                selectedRow.slug,
                                                rowIndex,
                                                itemIndex,
                                                selectedRow.rowGovernType,
                                                selectedRow.scenario,
                                                selectedRow.recommendationId
                                            )
                                            itemIndex++
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one event cell keyed by the item's assetId; the non-null assertion makes an item
     * without an assetId throw during the build, and items sharing an assetId would share an id.
     */
    private fun addRowItemModel(
        item: RowItem,
        slug: String,
        rowIndex: Int,
        itemIndex: Int,
        rowGovernType: String?,
        scenario: String?,
        recommendationId: String?
    ) {
        viewModelFactory.createLoadableEventCell(item.assetId!!, item)
            .id(item.assetId)
            .onAssetClickAction { asset ->
                val slotNumber = rowIndex + 1
                // Both numbers are one-based: rowIndex 0 and itemIndex 4 give slot 1, position 5.
                val positionInSlot = itemIndex + 1

                // The click is routed first and only then reported to the view model, with
                // analytics data built from the clicked asset's id and the row's metadata.
                onAssetClickRouter.routeAssetClick(activity, asset)
                viewModel.onAssetPlayed(
                    asset,
                    item,
                    AnalyticsAssetData(
                        asset.id,
                        slug,
                        slotNumber,
                        positionInSlot,
                        rowGovernType,
                        scenario,
                        recommendationId
                    )
                )
            }
            .addTo(this)
    }

    /**
     * Holds the dependencies shared by all controllers it creates; each createController call
     * returns a new controller for the given activity and view model.
     */
    class RowItemsControllerFactory(
        private val viewModelFactory: AssetCellFactory,
        private val messageViewModelFactory: MessageModels,
        private val onAssetClickRouter: AssetClickRouter
    ) {
        fun createController(activity: Activity, viewModel: SportsViewModel) =
            RowItemsController(activity, viewModelFactory, messageViewModelFactory, onAssetClickRouter, viewModel)
    }
}

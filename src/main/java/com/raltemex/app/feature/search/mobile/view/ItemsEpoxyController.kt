/*
 * Builds the search grid from a SearchState. Results become event and asset cells laid out as two
 * consecutive blocks, with per-cell span sizes from integer resources. Each cell's click reports
 * its 1-based row and column in the combined grid to SearchViewModel.onAssetClicked. Empty, idle
 * and error states show one full-width message, and loading shows eleven placeholder cells.
 * Instances come only from the nested Factory.
 */
package com.raltemex.app.feature.search.mobile.view

import android.app.Activity
import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.search.mobile.SearchViewModel
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.AssetState
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.SearchState
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.AssetCellViewModel
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.app.feature.ui.widget.cell.NoHeightViewModel
import com.raltemex.app.feature.ui.widget.error.MessageViewModel
import com.raltemex.lib.pojo.asset.AssetType
import kotlin.math.ceil

/**
 * Private so construction goes through Factory, which supplies the AssetCellFactory; supportEmail
 * is used only in the error message.
 */
class ItemsEpoxyController private constructor(
    private val viewModelFactory: AssetCellFactory,
    private val viewModel: SearchViewModel,
    private val supportEmail: String
) : Typed2EpoxyController<Activity, SearchState>() {

    /**
     * Runs on every setData; span sizes are read from resources on each build, so they follow the
     * current configuration.
     */
    override fun buildModels(activity: Activity, state: SearchState) {
        val assetSpanSize = activity.resources.getInteger(R.integer.search_activity_asset_span_size)
        val eventSpanSize = activity.resources.getInteger(R.integer.search_activity_event_span_size)

        when (state) {
            is SearchState.Success -> {
                val assets = state.items
                if (assets.isNotEmpty()) {
                    // The offsets below treat all events as one run and all other assets as
                    // another, with the first item deciding which run leads.
                    val eventCount = assets.count { it.asset.type == AssetType.EVENT }
                    val assetCount = assets.size - eventCount
                    val eventsFirst = assets.first().asset.type == AssetType.EVENT
                    // Cells per row for each kind: a span count of 6 with event span 3 gives 2
                    // events per row, and asset span 2 gives 3 assets per row.
                    val rowSpanItems = spanCount / eventSpanSize

                    // Rows used by the events block, rounded up so a partly filled last row
                    // counts; 3 events at 2 per row take 2 rows.
                    val totalEventRows = ceil(eventCount.toFloat() / rowSpanItems).toInt()
                    // List index where the events run starts: 0 if it leads, otherwise right after
                    // all assets.
                    val eventRowOffset = (if (eventsFirst) 0 else assetCount)

                    val rowSpanAssets = spanCount / assetSpanSize
                    val totalAssetRows = ceil(assetCount.toFloat() / rowSpanAssets).toInt()
                    // Grid row where the events block starts: 0 if it leads, otherwise below every
                    // asset row.
                    val eventGridDiffByRows = (if (eventsFirst) 0 else totalAssetRows)
                    // Mirror values for assets: when events lead, assets start at list index
                    // eventCount and grid row totalEventRows.
                    val assetRowOffset = (if (eventsFirst) eventCount else 0)
                    val assetGridDiffByRows = (if (eventsFirst) totalEventRows else 0)

                    assets.forEachIndexed { index, assetState ->
                        val asset = assetState.asset
                        when (assetState) {
                            is AssetState.Event -> {
                                viewModelFactory.createEventCell(asset, highlight = assetState.isInMyEvents)
                                    .id(asset.id)
                                    .setOnClickAction {
                                        // 1-based row and column of the clicked cell, counted across both grid sections
                                        val col = index - eventRowOffset
                                        // With 3 events leading at 2 per row, index 2 gives col 2,
                                        // row 1 and y 0, reported as row 2, column 1.
                                        val row = eventGridDiffByRows + col / rowSpanItems
                                        val y = col % rowSpanItems
                                        viewModel.onAssetClicked(activity, asset, row + 1, y + 1, index - eventRowOffset, rowSpanItems)
                                    }
                                    .spanSizeOverride { _, _, _ -> eventSpanSize }
                                    .addTo(this)
                                // After the last event of a leading block, a full-span spacer
                                // closes the row so assets start on a fresh row, as the row
                                // offsets assume. It is skipped when no assets follow, and at most
                                // one is added per build, so its id stays unique.
                                if (eventsFirst && assetCount > 0 && index == eventCount - 1) {
                                    NoHeightViewModel()
                                        .id("NoHeightViewModel_$eventsFirst")
                                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                        .addTo(this)
                                }
                            }
                            is AssetState.Asset -> {
                                viewModelFactory.createAssetCell(asset, AssetCellFactory.UseCase.SEARCH)
                                    .id(asset.id)
                                    .setOnClickAction {
                                        val col = index - assetRowOffset
                                        // Continuing that example with 4 assets at 3 per row,
                                        // index 5 gives col 2, row 2 and y 2, reported as row 3,
                                        // column 3.
                                        val row = assetGridDiffByRows + col / rowSpanAssets
                                        val y = col % rowSpanAssets
                                        viewModel.onAssetClicked(activity, asset, row + 1, y + 1, index - assetRowOffset, rowSpanAssets)
                                    }
                                    .spanSizeOverride { _, _, _ -> assetSpanSize }
                                    .addTo(this)

                                // Same spacer when assets lead and events follow, placed after the
                                // last asset.
                                if (!eventsFirst && eventCount > 0 && index == assetCount - 1) {
                                    NoHeightViewModel()
                                        .id("NoHeightViewModel_$eventsFirst")
                                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                        .addTo(this)
                                }
                            }
                        }
                    }
                } else {
                    // A Success with no items shows a full-width no-result message instead of
                    // cells.
                    MessageViewModel()
                        .id("MessageViewModel_")
                        .setMessage(activity.getString(R.string.message_search_no_result))
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        .addTo(this)
                }
            }
            is SearchState.Idle -> {
                MessageViewModel()
                    .id("MessageViewModel_")
                    .setMessage(activity.getString(R.string.message_search_at_least_1_char))
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)
            }
            is SearchState.Loading -> {
                // The range 0..10 is inclusive, so this adds eleven title-less portrait
                // placeholders, each with its own id.
                for (i in 0..10) {
                    AssetCellViewModel()
                        .setTitleEnabled(false)
                        .id("LoadingAssetCellViewModel_$i")
                        .setAspectRatio(CellOrientation.PORTRAIT)
                        .spanSizeOverride { _, _, _ -> assetSpanSize }
                        .addTo(this)
                }
            }
            is SearchState.Error -> {
                // All three message branches share one id, which holds because each build adds at
                // most one message.
                MessageViewModel()
                    .id("MessageViewModel_")
                    .setMessage(activity.getString(R.string.message_search_error, supportEmail))
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)
            }
        }
    }

    /**
     * Keeps the shared AssetCellFactory, so callers pass only the view model and support email for
     * each controller.
     */
    class Factory(private val viewModelFactory: AssetCellFactory) {

        fun create(viewModel: SearchViewModel, supportEmail: String): ItemsEpoxyController {
            return ItemsEpoxyController(viewModelFactory, viewModel, supportEmail)
        }
    }
}

/*
 * Turns a FiltersViewState into Epoxy list models for one FilterTarget, choosing the time, sport
 * or competition list. The sheet sets type, filters and the click callback, then calls
 * requestModelBuild, because setting the properties alone does not rebuild. Each option click
 * first asks the view model to open the filter's url, then runs the callback.
 */
package com.raltemex.app.feature.sports.filter.view

import com.airbnb.epoxy.EpoxyController
import com.raltemex.app.feature.sports.filter.view.widget.FilterSportOptionViewModel
import com.raltemex.app.feature.sports.filter.view.widget.FilterTimeOptionViewModel
import com.raltemex.app.feature.sports.filter.viewmodel.FilterBottomSheetViewModel
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState

class FilterBottomSheetController(
    private val viewModel: FilterBottomSheetViewModel,
) : EpoxyController() {

    /**
     * Replaced on each view state emission; null yields an empty list.
     */
    var filters: FiltersViewState? = null
        set(value) {
            field = value
        }
    /**
     * The default does nothing, so a click before the sheet assigns it still opens the url.
     */
    var filterOptionClickAction: (FilterViewState) -> Unit = {}
    var type: FilterTarget? = null
        set(value) {
            field = value
        }

    /**
     * Build the epoxy list based on the provided viewState.
     */
    override fun buildModels() {
        // Without a type nothing is built, and the list stays empty.
        val type = type ?: return
        when (type) {
            FilterTarget.DATE -> {
                // Epoxy diffs models by id, so filter ids should be unique within each list. DATE
                // uses the time option view, while sport and competition both use the sport option
                // view.
                filters?.timeFilters?.forEach { filter ->
                    FilterTimeOptionViewModel()
                        .id(filter.id)
                        .setTitle(filter.title)
                        .setActive(filter.isSelected)
                        .setOnOptionClickAction {
                            // The url is opened first and the callback runs second; in the sheet,
                            // the callback tracks analytics and dismisses.
                            viewModel.openUrl(filter.url)
                            filterOptionClickAction(filter)
                        }
                        .addTo(this)
                }
            }
            FilterTarget.SPORT -> {
                filters?.sportFilters?.forEach { filter ->
                    FilterSportOptionViewModel()
                        .id(filter.id)
                        .setTitle(filter.title)
                        .setActive(filter.isSelected)
                        .setOnOptionClickAction {
                            viewModel.openUrl(filter.url)
                            filterOptionClickAction(filter)
                        }
                        .addTo(this)
                }
            }
            FilterTarget.COMPETITION -> {
                filters?.competitionFilters?.forEach { filter ->
                    FilterSportOptionViewModel()
                        .id(filter.id)
                        .setTitle(filter.title)
                        .setActive(filter.isSelected)
                        .setOnOptionClickAction {
                            viewModel.openUrl(filter.url)
                            filterOptionClickAction(filter)
                        }
                        .addTo(this)
                }
            }
        }
    }
}

/*
 * Builds one selectable model per filter value from a list and the current choice, and forwards
 * clicks to the action given at creation.
 */
package com.raltemex.app.feature.sports.leanback

import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.airbnb.epoxy.Typed2EpoxyController as Typed2Controller
import com.raltemex.lib.log.AppLogger

class SportFiltersLeanbackController private constructor(
    private val onFilterClickAction: (FilterViewState) -> Unit,
) : Typed2Controller<List<FilterViewState>, FilterViewState>() {

    override fun buildModels(data1: List<FilterViewState>?, data2: FilterViewState?) {
        // Matched by id: when no entry shares data2's id, the first entry is shown selected
        // instead, so the list still highlights a default.
        val isInListDefined = data1?.any { it.id == data2?.id } == true
        data1?.forEachIndexed { idx, filter ->
           FilterValueEpoxyModel()
                .ids(
                    filter.id,
                    when(filter) {
                        is FilterViewState.Sport -> filter.slug
                        is FilterViewState.Date -> filter.slug
                        else -> {
                            // Only Sport and Date carry a slug for the model id; any other type is
                            // logged.
                            LOG.warn("Invalid FilterViewState")
                            ""
                        }
                    }
                )
                .filterValue(filter.title)
                .selected(
                    data2 == filter || (idx == 0 && !isInListDefined)
                )
                .onClickAction {
                    onFilterClickAction(filter)
                }
                .addTo(this)
        }

    }

    /**
     * Supplies the click action, the controller's only dependency.
     */
    class Factory {
        fun create(onFilterClickAction: (filter: FilterViewState) -> Unit): SportFiltersLeanbackController {
            return SportFiltersLeanbackController(onFilterClickAction)
        }
    }

    companion object {
        private val LOG = AppLogger("SportFiltersLeanbackController")
    }
}

/*
 * Turns a successful search state into three filter rows, for sections, genres and types, each
 * built from that state's own filter list. Every filter becomes a FilterItem carrying its id,
 * title and selection flag. A tap on an item sends its id to the matching SearchViewModel select
 * method. States other than Success build no models, so the rows disappear while idle, loading or
 * on error.
 */
package com.raltemex.app.feature.search.mobile.view

import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.search.mobile.SearchViewModel
import com.raltemex.app.feature.search.mobile.view.widget.FilterSpinner.FilterItem
import com.raltemex.app.feature.search.mobile.view.widget.FiltersModel
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.SearchState

class FiltersEpoxyController(
    private val viewModel: SearchViewModel
) : TypedEpoxyController<SearchState>() {

    /**
     * Epoxy calls this on each setData and diffs the new models against the previous build by id.
     */
    override fun buildModels(state: SearchState) {
        if (state is SearchState.Success) {
            val sections = state.sectionFilters.map {
                FilterItem(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected
                )
            }
            val genres = state.genreFilters.map {
                FilterItem(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected
                )
            }
            val types = state.typeFilters.map {
                FilterItem(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected
                )
            }
            // These fixed ids keep each row's identity across builds, so Epoxy updates the three
            // rows in place; they must stay distinct from one another.
            FiltersModel()
                .id("FiltersViewModel_Section")
                .setFilters(sections)
                .setOnFilterSelected { viewModel.selectSection(it.id) }
                .addTo(this)
            FiltersModel()
                .id("FiltersViewModel_Genre")
                .setFilters(genres)
                .setOnFilterSelected { viewModel.selectGenre(it.id) }
                .addTo(this)

            FiltersModel()
                .id("FiltersViewModel_Type")
                .setFilters(types)
                .setOnFilterSelected { viewModel.selectType(it.id) }
                .addTo(this)
        }
    }
}

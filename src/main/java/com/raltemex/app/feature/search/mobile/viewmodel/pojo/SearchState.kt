package com.raltemex.app.feature.search.mobile.viewmodel.pojo

/**
 * The search screen is idle, loading with its three filter lists, successful with those lists plus
 * result items, the query and the recent-search flag, or failed with a throwable.
 */
sealed class SearchState {

    object Idle : SearchState()

    data class Loading(
        val sectionFilters: List<FilterViewState>,
        val genreFilters: List<FilterViewState>,
        val typeFilters: List<FilterViewState>,
    ) : SearchState()

    data class Success(
        val sectionFilters: List<FilterViewState>,
        val genreFilters: List<FilterViewState>,
        val typeFilters: List<FilterViewState>,
        val items: List<AssetState>,
        val query: String,
        val isFromRecentlySearched: Boolean,
    ) : SearchState()

    data class Error(val error: Throwable) : SearchState()
}

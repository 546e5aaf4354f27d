/*
 * Outcome of a search: either the three filter lists plus matching items, or the Throwable that
 * ended it.
 */
package com.raltemex.app.feature.search.mobile.model.pojo

sealed class SearchResult {

    data class Success(
        val sectionFilters: List<FilterModelState>,
        val genreFilters: List<FilterModelState>,
        val typeFilters: List<FilterModelState>,
        val items: List<SearchAsset>
    ) : SearchResult()

    data class Failure(val error: Throwable) : SearchResult()
}

package com.raltemex.app.feature.search.ui.leanback

import androidx.paging.PagingData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.lib.viewmodel.ViewContract
import kotlinx.coroutines.flow.Flow

/**
 * View contract for the leanback search screen. Results arrive as paging flows that the view
 * collects. Full, popular and filtered results each have their own entry point.
 */
interface SearchView2 : ViewContract {
    /**
     * Shows the supplied results.
     */
    fun showResults(data: Flow<PagingData<PosterView.PosterData>>)

    /**
     * Display most popular videos
     */
    fun showPopularResults(data: Flow<PagingData<PosterView.PosterData>>)

    /**
     * Called when search query has changed
     */
    fun onQueryChanged(query: String)

    /**
     * Called when search query has been typed in and submitted
     */
    fun onSearchSubmitted(query: String)

    /**
     * Shows filtered search results
     */
    fun showFilteredResults(data: Flow<PagingData<PosterView.PosterData>>)

    /**
     * Show a suggested query
     */
    fun showSuggestion(query: String)

    /**
     * Called when there is no search result for user query
     */
    fun showEmptyState(query: String)

    /**
     * Called when search result is clicked
     */
    fun onAssetClicked(assetId: Int, assetUuid: String)

    /**
     * Called when event result is clicked
     */
    fun onEventClicked(eventId: Int, eventName: String)

    /**
     * Clear search results
     */
    fun clearSearch()

    /**
     * Load next page on search row
     */
    fun loadNextPage()
}

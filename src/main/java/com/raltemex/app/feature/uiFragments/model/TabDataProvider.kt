/*
 * Defines the contract for a tab's data source: callers pick a row by slug, narrow it with
 * filters, retry or refresh, and observe one Flowable of states that moves between loading,
 * failure with its error, and a success holding rows, filters and billboard data.
 */
package com.raltemex.app.feature.uiFragments.model

import com.raltemex.app.feature.uiFragments.model.pojo.FiltersState
import com.raltemex.app.feature.uiFragments.model.pojo.RowState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.Tiles
import io.reactivex.rxjava3.core.Flowable

interface TabDataProvider {
    fun observeState(): Flowable<RowUiState>
    fun destroy()

    fun requestRow(slug: String)
    fun currentSlug(): String?
    fun retry()
    fun refresh()

    fun applyFilters(slug: String?, filters: Map<String, String>)

    sealed class RowUiState {
        object Loading : RowUiState()
        data class Failure(val error: Throwable) : RowUiState()
        // Success holds everything needed to draw the tab at once; the billboard asset, billboard
        // row item, tiles and request id may each be null.
        data class Success(
            val title: String,
            val includesBillboard: Boolean,
            val rows: List<RowState>,
            val filtersState: FiltersState,
            val billboardAsset: AssetNetwork?,
            val billboardRowItem: RowItem?,
            val tiles: Tiles?,
            val requestId: String?
        ) : RowUiState()
    }
}

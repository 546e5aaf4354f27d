package com.raltemex.app.feature.sports.horizontal.viewmodel.pojo

import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * Sealed, so a `when` over Loading, Failure and Success is exhaustive without an else branch.
 */
sealed class HorizontalState {
    object Loading : HorizontalState()

    data class Failure(val error: Throwable) : HorizontalState()

    data class Success(
        val title: String,
        /* RowItem which will be used to display billboard */
        val billboardRowItem: RowItem?,
        val billboardAsset: AssetNetwork?,
        /* List of rows with all data that is in format of rowViewState */
        val rows: List<RowViewState>,
        /* Filter buttons */
        val filters: FiltersViewState?,
    ) : HorizontalState()
}

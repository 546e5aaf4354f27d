/*
 * Rows state is one of three cases: loading, failure with its error, or success with the rows, an
 * optional selected row and optional filters.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel.pojo

import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState

sealed class RowsState {
    object Loading : RowsState()
    data class Failure(val error: Throwable) : RowsState()
    data class Success(val rows: List<RowViewState>, val selectedRow: RowViewState?, val filters: FiltersViewState?) : RowsState()
}

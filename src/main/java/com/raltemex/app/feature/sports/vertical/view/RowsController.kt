/*
 * Builds the strip of row labels from the same RowsState as the item list. Loading and failure
 * both show ten loading labels; success shows one label per row, marked selected when its slug
 * matches the selected row's. Clicking a label passes that row's slug to the callback supplied
 * through the factory.
 */
package com.raltemex.app.feature.sports.vertical.view

import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.app.feature.sports.view.widget.selection.LabelViewModel
import com.raltemex.app.feature.sports.view.widget.selection.LoadingLabelViewModel
import com.airbnb.epoxy.TypedEpoxyController as TypedController

/**
 * Controller for the row labels of the vertical view.
 */
class RowsController private constructor(

    private val onRowClickAction: (String) -> Unit
) : TypedController<RowsState>() {

    /**
     * Position of the first selected label, or null when none is selected or only loading labels
     * are present.
     */
    fun getSelectedRowAdapterPosition() = adapter.copyOfModels
        .firstOrNull { it is LabelViewModel && it.isLabelSelected }
        ?.let { adapter.getModelPosition(it) }

    override fun buildModels(data: RowsState) {
        when (data) {
            is RowsState.Loading, is RowsState.Failure ->
                repeat(10) {
                    LoadingLabelViewModel()
                        .id(it + 1)
                        .addTo(this)
                }
            is RowsState.Success -> {
                data.rows.forEach { row ->
                    val selectedRow = data.selectedRow
                    LabelViewModel()
                        .id("${row.slug}_row")
                        .setLabel(row.shortTitle)
                        .setLabelSelected(selectedRow?.slug == row.slug)
                        .setOnLabelClickAction { onRowClickAction(row.slug) }
                        .addTo(this)
                }
            }
        }
    }

    class RowsControllerFactory {

        fun createController(onRowClickAction: (String) -> Unit) = RowsController(onRowClickAction)
    }
}

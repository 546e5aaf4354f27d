/*
 * Builds one AnchorTitleModel for each anchor of the selected row, and only when that row's items
 * are anchored. The anchor whose display title matches the visible one is marked selected. A click
 * reports the anchor's display title and rebuilds through build, which reuses the stored rows
 * state so only the selection changes.
 */
package com.raltemex.app.feature.sports.vertical.view

import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.ContentState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.airbnb.epoxy.Typed2EpoxyController as Typed2Controller

class AnchorsController private constructor(

    var onAnchorClickAction: (String) -> Unit,

    ) : Typed2Controller<RowsState, String>() {

    class AnchorsControllerFactory {

        fun create(
            onAnchorClickAction: (String) -> Unit,
            ): AnchorsController = AnchorsController(
            onAnchorClickAction = onAnchorClickAction,
        )
    }

    /**
     * Holds the last rows state passed to build, which is the default for later rebuilds.
     */
    private var data1: RowsState? = null

    /**
     * The visible anchor title of the last build.
     */
    var data2: String? = null
        private set

    /**
     * Rebuilds with [data] (the last state when left out) and [otherData] as the visible anchor.
     */
    fun build(data: RowsState? = data1, otherData: String? = null) {
        data1 = data
        data2 = otherData
        setData(data, otherData)
    }

    override fun buildModels(data: RowsState?, otherData: String?) {

        when (data) {
            is RowsState.Success -> {
                val currentRow = data.selectedRow
                val currentRowItems = currentRow?.items
                // Every case except anchored items produces no models.
                when (currentRowItems) {
                    is ContentState.AnchoredItems -> {
                        // With no anchor given, the first anchor's display title counts as visible.
                        val visibleAnchor = otherData ?: currentRowItems.anchors.firstOrNull()?.displayTitle
                        // Model ids join row slug and anchor title, so slug "live" with title
                        // "Goals" gives "live_anchor_Goals", while selection compares
                        // displayTitle.
                        currentRowItems.anchors.forEach { anchor ->
                            AnchorTitleModel()
                                .id("${currentRow.slug}_anchor_${anchor.title}")
                                .title(anchor.title)
                                .anchorSelected(anchor.displayTitle == visibleAnchor)
                                .onClickAction {
                                    onAnchorClickAction(anchor.displayTitle)
                                    // Rebuilds from data1 with the clicked anchor as visible, so
                                    // the highlight moves right away.
                                    build(otherData = anchor.displayTitle)
                                }
                                .addTo(this)
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

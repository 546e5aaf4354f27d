/*
 * Hosts the row of season buttons. seasons, selectedSeason and onSeasonSelectedListener take
 * effect only when updateController copies them into the controller and requests a rebuild.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.lib.resources.widget.tabs.TabsItemDecoration

class SeasonsView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {

    var seasons: List<Season>? = null
    var selectedSeason: Season? = null
    var onSeasonSelectedListener: ((Season) -> Unit)? = null

    private val controller = SeasonsController()

    init {
        setController(controller)
        // With the item animator off, rows are redrawn without change animations on a selection
        // rebuild.
        itemAnimator = null
        addItemDecoration(TabsItemDecoration(context))
    }

    fun updateController() {
        controller.seasons = seasons
        controller.selectedSeason = selectedSeason
        controller.onSeasonClickListener = onSeasonSelectedListener
        controller.requestModelBuild()
    }
}

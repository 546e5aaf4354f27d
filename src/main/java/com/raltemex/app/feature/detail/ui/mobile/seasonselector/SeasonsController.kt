/*
 * Builds one SeasonViewModel per season, keyed by position, and keeps track of the selected
 * season. A tap on a different season stores it and forwards it to onSeasonClickListener.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import com.airbnb.epoxy.EpoxyController

class SeasonsController : EpoxyController() {

    var seasons: List<Season>? = null
    var selectedSeason: Season? = null
    var onSeasonClickListener: ((season: Season) -> Unit)? = null

    override fun buildModels() {
        seasons?.forEachIndexed { index, season ->
            SeasonViewModel()
                    .id("SeasonTextViewModel_$index")
                    .onSeasonClickListener {
                        // A tap on the selected season does nothing. This check uses Season
                        // equality across all fields, while highlighting compares only the id.
                        if (it != selectedSeason) {
                            selectedSeason = it
                            onSeasonClickListener?.invoke(it)
                        }
                    }
                    .season(season)
                    .selected(season.id == selectedSeason?.id)
                    .addTo(this)
        }
    }
}

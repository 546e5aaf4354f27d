package com.raltemex.app.feature.detail.ui.mobile

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Remove all seasons without episodes from the asset.
 */
object SeasonsWithEpisodesFilter {

    /**
     * A null seasons list stays null; seasons whose episodes are null or empty are dropped.
     */
    operator fun invoke(asset: AssetNetwork): AssetNetwork {
        return asset.copy(
            seasons = asset.seasons?.filter { season -> season.episodes.isNullOrEmpty().not() }
        )
    }
}

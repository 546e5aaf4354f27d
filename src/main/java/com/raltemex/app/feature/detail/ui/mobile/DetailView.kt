package com.raltemex.app.feature.detail.ui.mobile

import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucket
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.Season
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewContract

/**
 * This is the contract for the asset detail screen. showAsset delivers the full state, while
 * showSeasons only refreshes season, bucket and network data.
 */
interface DetailView : ViewContract {
    fun showAsset(
        asset: AssetNetwork,
        continueWatching: ContinueWatching?,
        seasons: List<Season>?,
        season: Season?,
        episodeBucket: EpisodeBucket?,
        network: AssetNetwork?
    )

    fun showSeasons(
        seasons: List<Season>?,
        season: Season?,
        episodeBucket: EpisodeBucket?,
        network: AssetNetwork?
    )

    /**
     * Updates only the continue watching state of the shown asset.
     */
    fun showAssetState(continueWatching: ContinueWatching?)
    fun showError(throwable: Throwable)
    fun hideLoading()
}

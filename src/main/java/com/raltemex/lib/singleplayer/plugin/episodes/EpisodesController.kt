/*
 * Abstract Epoxy controller holding an episode list, a selected episode id and an optional
 * callback given an episode and its position.
 */
package com.raltemex.lib.singleplayer.plugin.episodes

import com.airbnb.epoxy.EpoxyController
import com.raltemex.lib.pojo.catalogue.AssetNetwork

abstract class EpisodesController : EpoxyController() {
    var episodes: List<AssetNetwork> = emptyList()
    var selectedEpisodeId: String? = null
    var onEpisodeSelectedAction: ((episode: AssetNetwork, position: Int) -> Unit)? = null
}

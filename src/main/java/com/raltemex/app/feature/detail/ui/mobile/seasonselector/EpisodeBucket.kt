package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Model data class for group.
 *
 * @param startEpisodeNumber Start episode number in the episodes list
 * @param endEpisodeNumber End episode number in the episodes list
 * @param episodeIds IDs of episodes that belong to group
 * @param episodes Data of one episode group
 * @param error Flag if error during episodes loading occurred
 */
data class EpisodeBucket(
        val startEpisodeNumber: Int,
        val endEpisodeNumber: Int,
        val episodeIds: List<String>,
        val episodes: List<AssetNetwork>? = null,
        val error: Boolean = false
) {

    fun hasEpisodes(): Boolean {
        return episodes != null
    }
}

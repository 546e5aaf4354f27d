package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Model data class for season tab.
 *
 * @param id ID of season tab item
 * @param number Season number
 * @param episodeBuckets List of groups in season
 * @param error Flag if error during episode buckets loading occurred
 * @param season Data of the season
 */
data class Season(
        val id: String,
        val number: Int,
        val episodeBuckets: List<EpisodeBucket>?,
        val error: Boolean = false,
        val season: AssetNetwork?
) {

    fun hasEpisodeBuckets(): Boolean {
        return episodeBuckets != null
    }
}

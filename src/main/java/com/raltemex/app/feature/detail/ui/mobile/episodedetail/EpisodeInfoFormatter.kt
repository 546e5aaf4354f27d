/*
 * Builds the season, episode and duration label for an episode from its asset fields, using a
 * string resource.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail

import android.content.Context
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.TimeFormat

class EpisodeInfoFormatter(
    private val context: Context,
    private val timeFormat: TimeFormat
) {
    /**
     * A missing season number becomes 0, and the duration part is " | " plus the duration, or an
     * empty string when formatMainDuration returns null.
     */
    fun formatEpisodeLabel(asset: AssetNetwork): String = context.getString(
        R.string.season_and_episode_number_with_length,
        asset.season?.number ?: 0,
        asset.number,
        formatMainDuration(asset)?.let { " | $it" } ?: ""
    )

    /**
     * Uses the first video whose usage is "main" and multiplies its duration by 1000 before
     * formatting, e.g. 90 gives 90000; returns null when there are no videos, no main video or no
     * duration.
     */
    fun formatMainDuration(asset: AssetNetwork): String? =
        asset.videos?.firstOrNull { it.usage == "main" }
            ?.duration
            ?.let { (it * 1000).toLong() }
            ?.let(timeFormat::getDuration)
}

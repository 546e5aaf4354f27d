/*
 * Turns catalogue assets into display strings for episode, poster and detail rows, using the
 * Context's string and plural resources, and TimeFormat for durations. Durations come from the
 * asset's first video with usage "main". They are shown whole or, given positive progress, as time
 * left. buildDetailParts and buildPosterParts build the same pieces in different orders and drop
 * empty ones.
 */
package com.raltemex.app.util

import android.content.Context
import android.text.format.DateUtils
import com.raltemex.app.R
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.CategoryNetwork
import com.raltemex.lib.pojo.catalogue.RatingNetwork
import com.raltemex.lib.utils.TimeFormat

class AssetTextFormatter(private val context: Context, private val timeFormat: TimeFormat) {

    /**
     * Categories without a title are skipped, a null list gives an empty string, and names are
     * joined with the default ", " separator.
     */
    fun joinCategoryNames(categories: List<CategoryNetwork>?): String {
        val categoryNames = categories?.mapNotNull { it.title }
        return categoryNames?.joinToString().orEmpty()
    }

    fun formatEpisodeHeader(assetNetwork: AssetNetwork) = "${assetNetwork.number}  ${assetNetwork.title}"

    fun formatEpisodeTitle(episode: AssetNetwork): String {
        val seasonNumber = episode.season?.number ?: 0
        val episodeNumber = episode.number
        val episodeName = episode.title

        // A missing or empty title falls back to the number-only format.
        return if (episodeName.isNullOrEmpty()) {
            context.getString(R.string.season_and_episode_number, seasonNumber, episodeNumber)
        } else {
            context.getString(R.string.season_and_episode_number_with_title, seasonNumber, episodeNumber, episodeName)
        }
    }

    /**
     * Returns null when the asset has no main video; a progress that is null, zero or negative
     * shows the full duration instead of the time left.
     */
    fun formatRemainingOrDuration(asset: AssetNetwork, progress: Int?) = getMainVideoDuration(asset)?.let {
        if (progress != null && progress > 0) formatTimeLeft(it, progress) else formatDuration(it)
    }

    /**
     * The value is scaled by DateUtils.SECOND_IN_MILLIS before TimeFormat sees it, so 90 is passed
     * on as 90000; zero or negative gives "-".
     */
    fun formatDuration(millis: Long) = when {
        millis <= 0 -> "-"
        else -> timeFormat.getDuration(millis * DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * The remaining part is the duration minus its percentage share, truncated: 3600 at 25 percent
     * leaves 3600 - 900 = 2700, which is then passed to formatDuration.
     */
    private fun formatTimeLeft(duration: Long, progressPercent: Int) =
            context.getString(R.string.asset_left_time, formatDuration(duration - (duration * (progressPercent.toFloat() / 100)).toLong()))

    private fun getMainVideoDuration(assetNetwork: AssetNetwork) = assetNetwork.getVideosByUsage(VIDEO_USAGE_MAIN).firstOrNull()?.duration?.toLong()

    /**
     * A series shows a plural seasons count only when that count is above zero, and other types
     * show the main video duration. The order is duration or seasons, then year, then genres, with
     * empty strings removed.
     */
    fun buildDetailParts(asset: AssetNetwork, showGenres: Boolean): List<String> {
        val durationOrSeasons = when (asset.type) {
            AssetType.TV_SERIES -> asset.tvSeriesSeasonsCount?.takeIf { it > 0 }?.let { seasons ->
                context.resources.getQuantityString(R.plurals.metadata_seasons, seasons, seasons)
            }
            else -> getMainVideoDuration(asset)?.let { formatDuration(it) }
        }
        return listOfNotNull(
            durationOrSeasons,
            formatPositiveCount(asset.year),
            if (showGenres) joinGenres(asset.categories) else null
        ).filterNotEmpty()
    }

    fun getRatingText(data: RatingNetwork?): String {
        return data?.level ?: ""
    }

    fun formatPosterEpisodeLine(episode: AssetNetwork, progress: Int?): String {
        val seasonNumber = episode.season?.number ?: 0
        val episodeNumber = episode.number
        val duration = formatRemainingOrDuration(episode, progress)
        return context.getString(R.string.poster_line_season_episode_duration, seasonNumber, episodeNumber, duration)
    }

    /**
     * Only movies with positive progress and a known main duration get the time-left text. That
     * check guarantees duration is non-null where it is unwrapped.
     */
    fun formatPosterLine(asset: AssetNetwork, progress: ContinueWatching?, showGenres: Boolean): String {
        val duration = getMainVideoDuration(asset)
        val progressPct = progress?.progressPercentage ?: 0
        val showRemaining = asset.type == AssetType.MOVIE && progressPct > 0 && duration != null
        return if (showRemaining) {
            formatTimeLeft(duration!!, progressPct)
        } else {
            buildPosterParts(asset, showGenres).joinToString(context.getString(R.string.poster_line_values_separator_spaced))
        }
    }

    /**
     * Holds the same pieces as buildDetailParts, but genres come first.
     */
    fun buildPosterParts(asset: AssetNetwork, showGenres: Boolean): List<String> {
        val genre = if (showGenres) joinGenres(asset.categories) else null
        val durationOrSeasons = when (asset.type) {
            AssetType.TV_SERIES -> asset.tvSeriesSeasonsCount?.takeIf { it > 0 }?.let { seasons ->
                context.resources.getQuantityString(R.plurals.metadata_seasons, seasons, seasons)
            }
            else -> getMainVideoDuration(asset)?.let { formatDuration(it) }
        }
        return listOfNotNull(genre, durationOrSeasons, formatPositiveCount(asset.year)).filterNotEmpty()
    }

    /**
     * Takes at most two categories, splits their titles on "&", keeps the first two pieces and
     * trims them: "Drama & Crime" and "Comedy" give "Drama, Crime".
     */
    private fun joinGenres(categories: List<CategoryNetwork>?): String {
        return categories.orEmpty()
                .take(2)
                .flatMap { it.splitCategoryNames() }
                .take(2)
                .joinToString(transform = String::trim)
    }

    /**
     * Null, zero and negative counts give an empty string, which filterNotEmpty later drops.
     */
    fun formatPositiveCount(count: Int?): String {
        return if (count != null && count > 0) {
            count.toString()
        } else {
            ""
        }
    }

    private fun List<String>.filterNotEmpty() = filter(CharSequence::isNotEmpty)
    private fun CategoryNetwork.splitCategoryNames() = title?.split("&").orEmpty()

    companion object {
        private const val VIDEO_USAGE_MAIN = "main"
    }
}

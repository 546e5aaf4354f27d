/*
 * Builds season and episode labels from string resources referenced through StringIds, using 0 for
 * a missing season or episode number. formatEpisodeTitle uses the title format only for a
 * non-blank title; otherwise it gives the same text as formatEpisodeNumber.
 */
package com.raltemex.lib.singleplayer.util

import android.content.Context
import com.raltemex.lib.singleplayer.StringIds

object EpisodeLabels {

    fun formatEpisodeTitle(context: Context, title: String?, seasonNumber: Int?, episodeNumber: Int?): String {
        val episodeNumber = episodeNumber ?: 0
        val seasonNumber = seasonNumber ?: 0
        return if (title.isNullOrBlank()) {
            context.getString(StringIds.seasonEpisodeFormat, seasonNumber, episodeNumber)
        } else {
            context.getString(StringIds.seasonEpisodeTitleFormat, seasonNumber, episodeNumber, title)
        }
    }

    fun formatEpisodeNumber(context: Context, seasonNumber: Int?, episodeNumber: Int?): String {
        val episodeNumber = episodeNumber ?: 0
        val seasonNumber = seasonNumber ?: 0
        return context.getString(StringIds.seasonEpisodeFormat, seasonNumber, episodeNumber)
    }
}

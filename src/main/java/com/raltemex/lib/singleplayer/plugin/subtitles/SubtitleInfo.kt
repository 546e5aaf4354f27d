package com.raltemex.lib.singleplayer.plugin.subtitles

/**
 * Represents a single subtitle info object.
 */
data class SubtitleInfo(val id: String? = null,
                        val language: String? = null)

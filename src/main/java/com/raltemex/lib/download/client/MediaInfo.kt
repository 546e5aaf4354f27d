package com.raltemex.lib.download.client

/**
 * Wrapper holding all the essential information about media file and its path so external
 * players can find it and play it.
 *
 * @property contentPath path available for external player to play.
 */
data class MediaInfo(
        val contentPath: String
)

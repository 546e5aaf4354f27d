package com.raltemex.lib.singleplayer.entity

/**
 * Internal class which holds currently played playback.
 */
data class CurrentPlayback(
    val video: VideoDetails,
    val playback: DownloadItem,
    val preferredSubtitlesLanguage: String?,
    val isRestarted: Boolean,
    val forceSecureLevel3: Boolean
)

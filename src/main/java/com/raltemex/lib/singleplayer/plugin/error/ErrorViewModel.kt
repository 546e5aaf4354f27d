/*
 * Declares the requests the playback error plugin sends to its view model. It can restart a video
 * with a record of streams that already failed, report a playback error together with its playback
 * context and position, or leave playback.
 */
package com.raltemex.lib.singleplayer.plugin.error

import com.google.android.exoplayer2.PlaybackException
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.viewmodel.ViewMarker

interface ErrorViewModel : ViewMarker {
    fun restartWithPlayback(
        videoId: String,
        languageCodeIso639_1: String,
        usage: String,
        assetType: String,
        contentType: PlaybackMode,
        alreadyFailedStreams: AlreadyFailedStreams?
    )

    /**
     * PlaybackErrorPlugin passes positionSec already truncated to whole seconds. It sets isFatal
     * true when playback is being ended rather than restarted or shown in a dialog.
     */
    @Suppress("LongParameterList")
    fun showPlaybackError(
        error: PlaybackException,
        currentPlayback: CurrentPlayback,
        contentId: String,
        contentType: PlaybackMode,
        videoDetails: VideoDetails,
        primaryLanguage: String,
        contentUsage: String,
        positionSec: Long,
        hasUi: Boolean,
        cdnHostname: String?,
        isFatal: Boolean
    )

    fun exitPlayback()
}

/*
 * Deferred end action that passes the chosen subtitle track to the audio/subtitles sheet's
 * subtitlesTrackSelectedAction, when it is non-null.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack

internal class SubtitlesTrackSelectAction(
    private val view: AudioSubtitlesTracksActionSheetView,
    private val subtitlesTrack: SubtitleTrack
) : () -> Unit {

    override fun invoke() {
        view.subtitlesTrackSelectedAction?.invoke(subtitlesTrack)
    }
}

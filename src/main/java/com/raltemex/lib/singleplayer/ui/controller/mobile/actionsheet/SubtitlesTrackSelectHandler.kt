/*
 * Subtitle track choice handler: starts the animated hide and reports the track from its end
 * action, once the sheet is gone.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack

internal class SubtitlesTrackSelectHandler(private val view: AudioSubtitlesTracksActionSheetView) :
    (SubtitleTrack) -> Unit {

    override fun invoke(subtitlesTrack: SubtitleTrack) {
        view.hide(true, SubtitlesTrackSelectAction(view, subtitlesTrack))
    }
}

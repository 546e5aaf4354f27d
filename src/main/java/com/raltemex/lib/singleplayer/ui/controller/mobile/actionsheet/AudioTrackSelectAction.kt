/*
 * Deferred end action for hiding the audio/subtitles sheet: passes the chosen audio track to
 * audioTrackSelectedAction, if set.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.pojo.catalogue.LanguageNetwork

internal class AudioTrackSelectAction(
    private val view: AudioSubtitlesTracksActionSheetView,
    private val audioTrack: LanguageNetwork
) : () -> Unit {

    override fun invoke() {
        view.audioTrackSelectedAction?.invoke(audioTrack)
    }
}

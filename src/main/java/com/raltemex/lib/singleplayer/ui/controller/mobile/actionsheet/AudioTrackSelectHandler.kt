/*
 * Audio track choice handler: hides the sheet with animation and delivers the track only once
 * hiding ends.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import com.raltemex.lib.pojo.catalogue.LanguageNetwork

internal class AudioTrackSelectHandler(private val view: AudioSubtitlesTracksActionSheetView) :
    (LanguageNetwork) -> Unit {

    override fun invoke(audioTrack: LanguageNetwork) {
        view.hide(true, AudioTrackSelectAction(view, audioTrack))
    }
}

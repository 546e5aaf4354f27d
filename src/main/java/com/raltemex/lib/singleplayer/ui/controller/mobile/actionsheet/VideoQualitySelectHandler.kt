/*
 * Quality choice handler: animates the quality sheet out and reports the quality only after the
 * animation ends.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

internal class VideoQualitySelectHandler(private val view: VideoQualityActionSheetView) :
    (VideoQualityActionSheetView.VideoQuality) -> Unit {

    override fun invoke(videoQuality: VideoQualityActionSheetView.VideoQuality) {
        view.hide(true, VideoQualitySelectAction(view, videoQuality))
    }
}

/*
 * Deferred end action that forwards the chosen video quality to the quality sheet's
 * onQualitySelectedAction, if assigned.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

internal class VideoQualitySelectAction(
    private val view: VideoQualityActionSheetView,
    private val videoQuality: VideoQualityActionSheetView.VideoQuality
) : () -> Unit {

    override fun invoke() {
        view.onQualitySelectedAction?.invoke(videoQuality)
    }
}

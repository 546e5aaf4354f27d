/*
 * Pinch listener that pauses playback on zoom-out and resumes it on zoom-in, both at the position
 * the detector reports.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal class MobileSeekListener2(private val controllerView: MobileControllerView) : PinchDetector.PinchListener {

    override fun onZoomOut(position: Int) {
        controllerView.pausePlaybackFrom(position)
    }

    override fun onZoomIn(position: Int) {
        controllerView.resumePlaybackFrom(position)
    }
}

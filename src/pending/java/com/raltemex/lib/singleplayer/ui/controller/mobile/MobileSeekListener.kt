/*
 * Keeps the controller view's time labels and playback in step with SeekingHelper events.
 * Remaining time is valueTo minus position: for example, 600000 minus 150000 leaves 450000. When
 * thumbnails are available, playback pauses and views fade during a seek. On finish, an at-end
 * seek with live-edge skipping unmutes instead of seeking, and a running watch-next countdown is
 * notified.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState
import com.raltemex.lib.singleplayer.util.DurationFormatter

internal class MobileSeekListener(
    private val controllerView: MobileControllerView
) : SeekingHelper.SeekListener {
    override fun onPositionChanged(position: Long) {
        val total = controllerView.seekbar.valueTo.toLong()
        val remaining = total - position

        controllerView.elapsedTimeText.text = DurationFormatter.formatDuration(position)
        controllerView.durationText.text = DurationFormatter.formatDuration(remaining, true)
        controllerView.refreshSeekViewsFor()
    }

    override fun onSeekStarted() {
        controllerView.apply {
            if (isThumbnailsAvailable) {
                mediaPlayer?.pause()

                uiHider.fadeViews(true)
            }
        }
    }

    override fun onSeekFinished(newPosition: Long) {
        val total = controllerView.seekbar.valueTo.toLong()
        val remaining = total - newPosition

        controllerView.elapsedTimeText.text = DurationFormatter.formatDuration(newPosition)
        controllerView.durationText.text = DurationFormatter.formatDuration(remaining, true)

        if (controllerView.shouldSkipToLiveEdgeOnSeekEnd() && controllerView.seekingHelper.isAtEnd()) {
            controllerView.mediaPlayer?.setMuted(false)
        } else {
            controllerView.mediaPlayer?.seekTo(newPosition)
        }

        if (controllerView.autoplayState is AutoplayState.CountdownState) {
            controllerView.onSeekOutOfWatchNext?.invoke()
        }

        controllerView.refreshSeekViewsFor()

        controllerView.apply {
            if (isThumbnailsAvailable) {
                uiHider.fadeViews(false)
                mediaPlayer?.play()
            }
        }
    }
}

package com.raltemex.lib.singleplayer.plugin.autoplay

import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.viewmodel.ViewMarker

interface AutoplayView : ViewMarker {
  /**
   * Only videoId and playbackMode are required. Every other argument defaults to null or false.
   */
  fun loadVideo(
    videoId: String,
    assetId: String? = null,
    tvSeriesId: String? = null,
    playbackMode: PlaybackMode,
    title: String? = null,
    duration: Long? = null,
    subtitle: String? = null,
    failedStreams: AlreadyFailedStreams? = null,
    isLive: Boolean = false,
    isAutoplay: Boolean = false
  )

  /**
   * Loads the given asset's video of the given usage and language in place of the current one.
   */
  fun loadVideo2(
    assetId: String,
    videoUsage: String,
    playbackType: PlaybackMode,
    language: String,
    startPosition: Long? = null
  )

  fun hide()
}

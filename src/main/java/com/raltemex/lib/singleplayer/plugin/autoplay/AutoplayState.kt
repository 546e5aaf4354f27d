package com.raltemex.lib.singleplayer.plugin.autoplay

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.util.DurationFormatter

sealed class AutoplayState {

  /**
   * Autoplay counting down to autoplaying.
   *
   * @param video a video to be played
   * @param remainingTimeMs remaining countdown in millis.
   * If it is null, this state should be interpreted as "waiting for user interaction"
   */
  data class Autoplay(val video: VideoDetails, val remainingTimeMs: Long? = null) : AutoplayState() {

    /**
     * A null countdown means the UI waits for the user instead of autoplaying.
     */
    fun shouldAskUser() = remainingTimeMs == null

    /**
     * Throws exactly when remainingTimeMs is null, which is when shouldAskUser() is true, so check
     * that first.
     */
    fun formatRemainingTime(): String =
      remainingTimeMs?.let { time -> DurationFormatter.formatDuration(time) }
        ?: throw IllegalStateException("Can be called only if shouldAskUser()" + "returns true")
  }

  data class Recommendations(val recommendations: List<AssetNetwork>) : AutoplayState()
  data class LiveEvents(val liveEvents: List<AssetNetwork>) : AutoplayState()
}

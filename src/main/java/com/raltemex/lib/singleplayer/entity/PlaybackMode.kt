package com.raltemex.lib.singleplayer.entity

/**
 * Identifies playback mode.
 */
enum class PlaybackMode(val value: String) {
  /**
   * Streaming content
   */
  STREAMING("STREAMING"),

  /**
   * Offline content
   */
  OFFLINE("OFFLINE")
}

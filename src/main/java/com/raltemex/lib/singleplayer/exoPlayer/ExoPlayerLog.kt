package com.raltemex.lib.singleplayer.exoPlayer

import com.google.android.exoplayer2.util.Log
import com.raltemex.lib.log.AppLogger

/**
 * A class for connecting ExoPlayer 2 internal Logger to AppLogger
 */
object ExoPlayerLog {

  private val logger = AppLogger("ExoPlayer")

  /**
   * Messages with this tag are dropped at every level, errors included.
   */
  private fun isIgnoredTag(tag: String) = ("ExoPlayerImplInternal" == tag)

  /**
   * Replaces ExoPlayer's process-wide logger; output before this call goes to the default logger.
   */
  fun installLogger() = Log.setLogger(LogBridge())

  /**
   * Forwards each level to the matching AppLogger method, prefixing the tag, as in "Tag - msg".
   */
  private class LogBridge : Log.Logger {
    override fun d(tag: String, message: String) {
      if (isIgnoredTag(tag)) return
      // ExoPlayer appends a throwable to the message itself.
      logger.debug("$tag - $message")
    }

    override fun e(tag: String, message: String) {
      if (isIgnoredTag(tag)) return
      // ExoPlayer appends a throwable to the message itself.
      logger.error("$tag - $message")
    }

    override fun i(tag: String, message: String) {
      if (isIgnoredTag(tag)) return
      // ExoPlayer appends a throwable to the message itself.
      logger.info("$tag - $message")
    }

    override fun w(tag: String, message: String) {
      if (isIgnoredTag(tag)) return
      // ExoPlayer appends a throwable to the message itself.
      logger.warn("$tag - $message")
    }
  }
}

package com.raltemex.lib.singleplayer.entity

import java.util.concurrent.TimeUnit

/**
 * Current playback and language configuration of the video.
 */
data class PlaybackPreferences(
  /**
   * Unique identifier of the content.
   */
  val assetId: String,

  /**
   * Language in which is the audio currently playing.
   */
  val audioLanguage: String?,

  /**
   * Language in which are the subtitles currently shown.
   */
  val subtitlesLanguage: String?,

  /**
   * Current playback progress in seconds.
   */
  val progressInS: Long,
  /**
   * Current playback progress in percentage represented from 0 to 1.0 as 0% to 100%.
   */
  val progressPercent: Float
) {

  /**
   * Calculates the time at which content should be resumed from.
   * Content played to at least 95% is resumed from the start.
   */
  val resumeSeconds: Long
    get() {
      // Uses the same 95% threshold as isCompleted, so finished content restarts at 0. For
      // example, 0.5 resumes at progressInS and 0.95 at 0. A NaN percentage also falls through to
      // 0.
      return when {
        progressPercent < 0.95f -> progressInS
        else -> 0
      }
    }

  /**
   * Used to determine "resume time" which is equal with content's current progress.
   */
  data class ResumeRequest(
    /**
     * Unique identifier of the content.
     */
    val assetId: String,
    /**
     * Unique identifier of the video.
     */
    val videoId: String,
    /**
     * Current progress of the content. Refer to [ResumeTime] for more details.
     */
    val resumeTime: ResumeTime
  ) {
    /**
     * Replaces the generated string, and the label is "Request", not "ResumeRequest".
     */
    override fun toString(): String {
      return "Request(assetId=$assetId, videoId=$videoId, resumeTime=$resumeTime)"
    }

    /**
     * Used to wrap the current progress of content.
     * Note that progress is equal with resume time.
     */
    data class ResumeTime(
      val progressInS: Long,
      val progressPercentage: Float
    ) {

      companion object {
        /**
         * Creates new [ResumeTime] from the provided [progress] in milliseconds and [duration].
         */
        fun fromProgress(progress: Long, duration: Long): ResumeTime {
          // progress and duration must share a unit. Seconds are truncated, so 90_500 ms gives 90
          // s, and over 181_000 gives 0.5. Zero duration gives Infinity, or NaN when progress is
          // also 0.
          return ResumeTime(
            progressInS = TimeUnit.MILLISECONDS.toSeconds(progress),
            progressPercentage = progress / duration.toFloat()
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returns `true` if the currently played [progress] is considered done from the [duration] of the content.
     *
     * @param progress the time played so far, in the same unit as [duration].
     * @param duration the total duration of the media.
     * @return `true` if the playback [progress] is at least 95% of the total [duration].
     */
    fun isCompleted(progress: Long, duration: Long): Boolean {
      // Float division keeps the fraction, where Long division would give 0 below 100%. Zero
      // duration yields NaN (false) or Infinity (true).
      return progress / duration.toFloat() >= 0.95f
    }
  }
}

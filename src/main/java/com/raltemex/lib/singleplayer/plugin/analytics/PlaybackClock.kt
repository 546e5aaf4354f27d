package com.raltemex.lib.singleplayer.plugin.analytics

/**
 * Stores time values and provides playback duration
 */
class PlaybackClock {

    /**
     * -1 means "not marked". Marks are wall-clock milliseconds, and a repeated mark overwrites the
     * earlier one.
     */
    private var playerStart: Long = -1
    private var playerStop: Long = -1

    private var bufferStart: Long = -1
    private var bufferEnd: Long = -1

    private var videoStart: Long = -1
    private var videoStop: Long = -1

    fun reset() {
        playerStart = -1
        playerStop = -1

        bufferStart = -1
        bufferEnd = -1

        videoStart = -1
        videoStop = -1
    }

    fun markPlayerStarted() {
        playerStart = System.currentTimeMillis()
    }

    fun markPlayerStopped() {
        playerStop = System.currentTimeMillis()
    }

    fun markBufferStarted() {
        bufferStart = System.currentTimeMillis()
    }

    fun markBufferEnded() {
        bufferEnd = System.currentTimeMillis()
    }

    fun markVideoStarted() {
        videoStart = System.currentTimeMillis()
    }

    fun markVideoStopped() {
        videoStop = System.currentTimeMillis()
    }

    /**
     * Return time between player started and stopped in seconds
     */
    fun getPlayerDuration(): Float {
        if (playerStart == -1L) {
            throw IllegalStateException("Player clock has to be started first")
        }

        if (playerStop == -1L) {
            throw IllegalStateException("Player clock has to be stopped first")
        }

        // No ordering check: a stop marked before the start gives a negative result. Example:
        // 10000 to 12500 gives 2.5.
        return (playerStop - playerStart) / 1000f
    }

    /**
     * Return time between video started and stopped in seconds,
     * plus the duration of the recorded buffering state
     */
    fun getVideoDuration(): Float {
        if (videoStart == -1L) {
            throw IllegalStateException("Video clock has to be started first")
        }

        if (videoStop == -1L) {
            throw IllegalStateException("Video clock has to be stopped first")
        }

        // Duration of the recorded buffering state, added to the video time
        var totalBufferingDuration = 0f
        if (bufferStart != -1L && bufferEnd != -1L) {
            totalBufferingDuration += (bufferEnd - bufferStart) / 1000f
        }

        // Buffer marks are cleared on every call, even when unused, so a second call without new
        // marks returns video time only. Video marks are kept.
        bufferStart = -1
        bufferEnd = -1

        // Example: video 10000 to 14000 with buffering 11000 to 12500 gives 4.0 + 1.5 = 5.5.
        return (videoStop - videoStart) / 1000f + totalBufferingDuration
    }
}

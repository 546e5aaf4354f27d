/*
 * Turns playback callbacks for one session ID into analytics events: each report builds an Event
 * through PlaybackEvents and hands it to EventLogger. Most reports are gated by the public flags
 * below. They are dropped silently before reportStart has run, and dropped with an error log once
 * stopped or failed is set. Within this class, stopped is set only by reportAudioChanged, and
 * reportAudioTrack can make the next audio change skip that stop. Underrun/resume and pause/resume
 * pairs are each deduplicated through their own flag, while stream info, network, volume and
 * picture-in-picture reports bypass every flag.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import android.util.Log
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitleInfo
import com.raltemex.lib.utils.PipSource

class PlaybackSession(
    private val eventFactory: PlaybackEvents,
    private val logger: EventLogger,
    private val sessionId: String
) {

    /**
     * Set only by reportStart and never reset here, so one instance covers a single start; the
     * flags are public vars, so callers can also change them.
     */
    var started: Boolean = false
    var stopped: Boolean = false
    /**
     * Set through markFailed; once true, reportStart and the guarded reports stop sending.
     */
    var failed: Boolean = false
    /**
     * True between a sent underrun event and its matching resume event.
     */
    var bufferUnderrunActive = false
    var paused = false
    /**
     * Armed by reportAudioTrack and consumed by the next reportAudioChanged.
     */
    var audioChangePending = false

    fun reportStart(
        currentPlayback: CurrentPlayback,
        bitrate: Float,
        duration: Float,
        position: Long,
        speed: Int,
        audioLang: String,
        subtitlesInfo: SubtitleInfo?,
        resolution: String?,
        deviceType: String?,
        displayProfile: String?,
        audioDevice: String?,
        timestamp: Long
    ) {
        // Checked before stopped and failed, so a repeated start returns without logging an error
        // and only the first start is sent.
        if (started) {
            return
        }

        if (stopped) {
            logError("Start invoked after stop.")
            return
        }

        if (failed) {
            logError("Start invoked after failure.")
            return
        }

        // Marks the session active, which unlocks the guarded report methods.
        started = true

        // speed arrives as an Int here and is widened to Float, while most other reports pass
        // speed as a Long.
        send(
            eventFactory.start(
                sessionId,
                currentPlayback,
                bitrate,
                duration,
                speed.toFloat(),
                position,
                audioLang,
                subtitlesInfo,
                resolution,
                deviceType,
                displayProfile,
                audioDevice,
                timestamp
            )
        )
    }

    /**
     * No flag checks: stream info is sent before start and after stop or failure as well.
     */
    fun reportStreamInfo(
        currentPlayback: CurrentPlayback,
        speed: Long,
        bitrateCurrent: Int,
        droppedFrames: Int,
        bitrate: Long,
        audioChannels: Int,
        codec: String?,
        audioCodec: String?,
        samplingRate: String?
    ) = send(
        eventFactory.droppedFrames(
            sessionId,
            currentPlayback,
            speed,
            bitrateCurrent,
            droppedFrames,
            bitrate,
            audioChannels,
            codec,
            audioCodec,
            samplingRate
        )
    )

    /**
     * Every early exit is silent, with no error log. The pending check runs before the stopped
     * check, so an armed pending flag is cleared on the first call even when no stop follows.
     */
    fun reportAudioChanged(currentPlayback: CurrentPlayback, speed: Long, audioLang: String, subtitlesInfo: SubtitleInfo?) {
        if (!started) {
            return
        }
        if (failed) {
            return
        }

        // Example: reportAudioTrack then reportAudioChanged sends a track event and no stop; a
        // second reportAudioChanged then sends the stop.
        if (audioChangePending) {
            audioChangePending = false
            return
        }

        if (stopped) {
            return
        }

        // One-way within this class: later guarded reports log an error and drop their event, and
        // reportStart refuses to run again.
        stopped = true

        send(eventFactory.stop(sessionId, currentPlayback, speed, audioLang, subtitlesInfo))
    }

    fun reportAudioTrack(currentPlayback: CurrentPlayback, speed: Long, language: String) {
        if (!started) {
            return
        }
        if (stopped) {
            logError("Audio invoked after stop.")
            return
        }
        if (failed) {
            logError("Audio invoked after failure.")
            return
        }
        // Armed before sending, so the audio change this selection triggers is absorbed instead of
        // stopping the session.
        audioChangePending = true
        send(eventFactory.audioTrackSelected(sessionId, currentPlayback, speed, language))
    }

    /**
     * Sends the subtitles event with null ID and language, which represents subtitles being turned
     * off.
     */
    fun reportSubtitlesNone(currentPlayback: CurrentPlayback, position: Long) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("Subtitles invoked after stop.")
            return
        }

        if (failed) {
            logError("Subtitles invoked after failure.")
            return
        }
        // Same factory call as reportSubtitles, only with the ID and language left null.
        send(eventFactory.subtitles(sessionId, currentPlayback, position, null, null))
    }

    fun reportSubtitles(currentPlayback: CurrentPlayback, position: Long, subtitlesId: String, language: String) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("Subtitles invoked after stop.")
            return
        }

        if (failed) {
            logError("Subtitles invoked after failure.")
            return
        }
        send(eventFactory.subtitles(sessionId, currentPlayback, position, subtitlesId, language))
    }

    /**
     * Unguarded, like reportStreamInfo.
     */
    fun reportNetworkInfo(currentPlayback: CurrentPlayback, speed: Long, networkInfo: String) =
        send(eventFactory.networkChanged(sessionId, currentPlayback, speed, networkInfo))

    fun reportBandwidthCapping(
        currentPlayback: CurrentPlayback,
        speed: Long,
        prevBandwidthCapping: Int,
        bandwidthCapping: Int,
        networkType: NetworkType
    ) {
        // Same start, stop and failure guard as the other track and quality reports.
        if (!started) {
            return
        }

        if (stopped) {
            logError("Bandwidth capping invoked after stop.")
            return
        }

        if (failed) {
            logError("Bandwidth capping invoked after failure.")
            return
        }
        send(
            eventFactory.bandwidthCapUpdate(
                sessionId,
                currentPlayback,
                speed,
                prevBandwidthCapping,
                bandwidthCapping,
                networkType
            )
        )
    }

    /**
     * Unguarded: volume changes are logged in any session state.
     */
    fun reportVolumeChange(currentPlayback: CurrentPlayback, speed: Long, volumeChangedData: VolumeChangedData) =
        send(eventFactory.volumeChanged(sessionId, currentPlayback, speed, volumeChangedData))

    fun reportPlayerState(
        currentPlayback: CurrentPlayback,
        position: Long,
        duration: Long,
        playerState: String,
        toggleCount: Int,
        playingTime: Long
    ) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("PlayerState invoked after stop.")
            return
        }

        if (failed) {
            logError("PlayerState invoked after failure.")
            return
        }

        // toggleCount is converted from Int to Float for the factory.
        send(
            eventFactory.playerState(
                sessionId,
                currentPlayback,
                position,
                duration,
                playerState,
                toggleCount.toFloat(),
                playingTime
            )
        )
    }

    /**
     * Reports a switch from prevCdnHostname to cdnHostname only while the session is started and
     * neither stopped nor failed.
     */
    fun reportCdnChange(currentPlayback: CurrentPlayback, speed: Long, prevCdnHostname: String, cdnHostname: String) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("CDN change invoked after stop.")
            return
        }

        if (failed) {
            logError("CDN change invoked after failure.")
            return
        }
        send(eventFactory.cdnHostnameChanged(sessionId, currentPlayback, speed, prevCdnHostname, cdnHostname))
    }

    /**
     * currentQualityName defaults to null; the rung bitrates are converted to Float before the
     * event is built.
     */
    fun reportProfile(
        currentPlayback: CurrentPlayback,
        position: Long,
        toggleCount: Long,
        playingTime: Long,
        type: String,
        prevRungBitrate: Int,
        currentRungBitrate: Int,
        currentQualityName: String? = null
    ) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("Profile invoked after stop.")
            return
        }

        if (failed) {
            logError("Profile invoked after failure.")
            return
        }

        send(
            eventFactory.profileChange(
                sessionId,
                currentPlayback,
                position,
                toggleCount,
                playingTime,
                type,
                prevRungBitrate.toFloat(),
                currentRungBitrate.toFloat(),
                currentQualityName
            )
        )
    }

    /**
     * Sends nothing itself; it only blocks reportStart and the guarded reports, while the
     * unguarded ones keep sending.
     */
    fun markFailed() {
        failed = true
    }

    /**
     * Unguarded: the picture-in-picture start event is sent in any session state.
     */
    fun reportPipSource(source: PipSource, currentPlayback: CurrentPlayback, position: Long) {
        send(eventFactory.pictureInPictureStart(sessionId, currentPlayback, position, source))
    }

    /**
     * Sends the picture-in-picture stop event, also unguarded; playingTime is passed to the
     * factory before toggleCount.
     */
    fun reportFocusChange(toggleCount: Long, isInMultiWindow: Boolean, currentPlayback: CurrentPlayback, playingTime: Long) {
        send(eventFactory.pictureInPictureStop(sessionId, currentPlayback, playingTime, toggleCount, isInMultiWindow))
    }

    fun reportBufferUnderrun(
        currentPlayback: CurrentPlayback,
        position: Long,
        mediaRungBitrate: Int,
        mediaRungQuality: String?,
        audioOutputDelayActive: Boolean
    ) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("BufferUnderrun invoked after stop.")
            return
        }

        if (failed) {
            logError("BufferUnderrun invoked after failure.")
            return
        }
        // Report only first 'buffering' event
        if (bufferUnderrunActive) {
            // Example: underrun, underrun, resume yields one underrun event and one resume event.
            return
        }

        bufferUnderrunActive = true
        send(
            eventFactory.bufferUnderrun(
                sessionId,
                currentPlayback,
                position,
                mediaRungBitrate.toFloat(),
                mediaRungQuality,
                audioOutputDelayActive
            )
        )
    }

    fun reportResumeUnderrun(
        currentPlayback: CurrentPlayback,
        position: Long,
        bitrate: Int,
        quality: String?,
        underrunElapsed: Float?,
        audioOutputDelayActive: Boolean
    ) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("ResumeUnderrun invoked after stop.")
            return
        }

        if (failed) {
            logError("ResumeUnderrun invoked after failure.")
            return
        }

        // Report only first 'ready' event
        // after last underun
        if (!bufferUnderrunActive) {
            // A resume with no open underrun is dropped, so stray ready callbacks produce no
            // events.
            return
        }

        // Cleared before sending, so the next underrun is reported again.
        bufferUnderrunActive = false
        send(
            eventFactory.resumeUnderrun(
                sessionId,
                currentPlayback,
                position,
                bitrate.toFloat(),
                quality,
                underrunElapsed,
                audioOutputDelayActive
            )
        )
    }

    fun reportPause(currentPlayback: CurrentPlayback, position: Long) {
        if (!started) {
            return
        }

        // Checked before stopped, so a repeated pause after a stop returns silently rather than
        // logging an error.
        if (paused) {
            return
        }

        if (stopped) {
            logError("Pause invoked after stop.")
            return
        }

        if (failed) {
            logError("Pause invoked after failure.")
            return
        }
        paused = true

        send(eventFactory.pause(sessionId, currentPlayback, position))
    }

    fun reportResume(currentPlayback: CurrentPlayback, position: Long) {
        if (!started) {
            return
        }

        // A resume without a recorded pause is dropped silently.
        if (!paused) {
            return
        }

        if (stopped) {
            logError("Resume invoked after stop.")
            return
        }

        if (failed) {
            logError("Resume invoked after failure.")
            return
        }
        // Cleared so the next pause is reported again.
        paused = false

        send(eventFactory.resume(sessionId, currentPlayback, position))
    }

    /**
     * Seeking leaves the paused and underrun flags unchanged.
     */
    fun reportSeek(currentPlayback: CurrentPlayback, speed: Long, newPosition: Long, seekToLive: Boolean) {
        if (!started) {
            return
        }

        if (stopped) {
            logError("Seek invoked after stop.")
            return
        }

        if (failed) {
            logError("Seek invoked after failure.")
            return
        }
        send(eventFactory.seek(sessionId, currentPlayback, speed, newPosition, seekToLive))
    }

    /**
     * Single exit point: every event from this class is handed to logger.log here.
     */
    private fun send(event: Event) {
        logger.log(event)
    }

    /**
     * Only writes to the Android log under the PlaybackSession tag; no flag is changed.
     */
    private fun logError(message: String) {
        Log.e("PlaybackSession", message)
    }
}

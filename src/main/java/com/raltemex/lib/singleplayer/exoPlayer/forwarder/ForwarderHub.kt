/*
 * Adapts ExoPlayer callbacks to the controller's listener interfaces. Listeners are added through
 * the add methods into per-interface lists. The three properties implement ExoPlayer's
 * Player.Listener, AnalyticsListener and MediaSourceEventListener, and each callback they receive
 * loops over the matching list. Lists keep duplicates, so a listener added twice is called twice
 * for each event.
 */
package com.raltemex.lib.singleplayer.exoPlayer.forwarder

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Turns ExoPlayer's player, analytics and media source events into [PlayerController] listener
 * calls.
 */
class ForwarderHub {

    /**
     * Copy-on-write lists: each forEach below walks a snapshot taken when it starts, so a listener
     * added during a dispatch only hears later events.
     */
    private val prepareListeners = CopyOnWriteArrayList<PlayerController.PrepareListener>()
    private val stateListeners = CopyOnWriteArrayList<PlayerController.PlayStateListener>()
    private val trackListeners = CopyOnWriteArrayList<PlayerController.TrackListener>()
    private val errorListeners = CopyOnWriteArrayList<PlayerController.ErrorListener>()
    private val completionListeners = CopyOnWriteArrayList<PlayerController.CompletionListener>()
    private val formatListeners = CopyOnWriteArrayList<PlayerController.FormatListener>()
    private val loadListeners = CopyOnWriteArrayList<PlayerController.LoadListener>()

    fun addPrepareListener(listener: PlayerController.PrepareListener) {
        prepareListeners += listener
    }

    fun addStateListeners(stateListener: PlayerController.PlayStateListener, trackListener: PlayerController.TrackListener) {
        stateListeners += stateListener
        trackListeners += trackListener
    }

    fun addErrorListener(listener: PlayerController.ErrorListener) {
        errorListeners += listener
    }

    fun addCompletionListener(listener: PlayerController.CompletionListener) {
        completionListeners += listener
    }

    fun addFormatListener(listener: PlayerController.FormatListener) {
        formatListeners += listener
    }

    fun addLoadListener(listener: PlayerController.LoadListener) {
        loadListeners += listener
    }

    val playerListeners: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Every state change first reports buffering, true only for STATE_BUFFERING, so
            // leaving buffering reports false. For example, BUFFERING to READY gives
            // onBufferingChanged(false) and then onPrepared().
            stateListeners.forEach { it.onBufferingChanged(playbackState == Player.STATE_BUFFERING) }
            when (playbackState) {
                // onPrepared fires on each change into STATE_READY, not just the first, so it
                // repeats after every rebuffer.
                Player.STATE_READY -> prepareListeners.forEach { it.onPrepared() }
                Player.STATE_ENDED -> completionListeners.forEach { it.onCompletion() }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            stateListeners.forEach { it.onPlayingChanged(isPlaying) }
        }

        override fun onPlayerError(error: PlaybackException) {
            errorListeners.forEach { it.onPlaybackError(error) }
        }
    }

    val analyticsListeners: AnalyticsListener = object : AnalyticsListener {
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            formatListeners.forEach { it.onFormatChanged(format) }
        }

        override fun onAudioInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Only audio formats that carry a language reach the listeners; a null language drops
            // the event.
            format.language?.let { language -> formatListeners.forEach { it.onLanguageChanged(language) } }
        }

        override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
            // A null trackFormat drops the event, so no listener is told of a selection.
            mediaLoadData.trackFormat?.let { format -> formatListeners.forEach { it.onFormatSelected(format) } }
        }
    }

    val mediaSourceListeners: MediaSourceEventListener = object : MediaSourceEventListener {
        override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            // Listeners get the loaded URI as a string, not the whole data spec.
            loadListeners.forEach { it.onLoadStarted(loadEventInfo.dataSpec.uri.toString()) }
        }

        override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            // Each listener gets onLoadFinished and then onLoadProgress before the next listener
            // is called. The progress call carries the track type and the load's duration in
            // milliseconds.
            loadListeners.forEach {
                it.onLoadFinished(loadEventInfo.dataSpec.uri.toString())
                it.onLoadProgress(mediaLoadData.trackType, loadEventInfo.loadDurationMs)
            }
        }
    }
}

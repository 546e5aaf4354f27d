/*
 * Fans controller events out to every registered listener. add() tests a listener against each of
 * ten controller interfaces and puts it into every matching set, so one object implementing
 * several interfaces is registered several times over, and remove() tries all ten sets. The public
 * dispatcher objects and seekTracker are the entry points: calling one of their methods loops over
 * the matching set. Because the sets copy on write, listeners may add or remove listeners while
 * being notified.
 */
package com.raltemex.lib.singleplayer.exoPlayer.listeners

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.raltemex.lib.singleplayer.exoPlayer.PlayerCallbacks
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listeners registered on a [PlayerController], with one dispatcher for each listener
 * interface that forwards an event to every listener of that interface.
 */
class PlayerListeners : PlayerCallbacks {

    /**
     * Sets rather than lists, so adding a listener already present is ignored and each listener
     * hears an event once per dispatch. Each forEach walks a snapshot taken when it starts.
     */
    private val prepareListeners = CopyOnWriteArraySet<PlayerController.PrepareListener>()
    private val playerListeners = CopyOnWriteArraySet<PlayerController.PlayerListener>()
    private val errorListeners = CopyOnWriteArraySet<PlayerController.ErrorListener>()
    private val completionListeners = CopyOnWriteArraySet<PlayerController.CompletionListener>()
    private val playStateListeners = CopyOnWriteArraySet<PlayerController.PlayStateListener>()
    private val trackListeners = CopyOnWriteArraySet<PlayerController.TrackListener>()
    private val formatListeners = CopyOnWriteArraySet<PlayerController.FormatListener>()
    private val loadListeners = CopyOnWriteArraySet<PlayerController.LoadListener>()
    private val seekListeners = CopyOnWriteArraySet<PlayerController.SeekListener>()
    private val subtitleListeners = CopyOnWriteArraySet<PlayerController.SubtitleListener>()

    val prepareListener = object : PlayerController.PrepareListener {
        override fun onPrepared() = prepareListeners.forEach { it.onPrepared() }
    }

    /** Called with the controller on every position tick. */
    val positionListener = object : PlayerController.PlayerListener {
        override fun onPlayerReady(controller: PlayerController) = playerListeners.forEach { it.onPlayerReady(controller) }
    }

    val errorListener = object : PlayerController.ErrorListener {
        override fun onPlaybackError(playbackException: PlaybackException) =
            errorListeners.forEach { it.onPlaybackError(playbackException) }
    }

    val completionListener = object : PlayerController.CompletionListener {
        override fun onCompletion() = completionListeners.forEach { it.onCompletion() }
    }

    /**
     * reset() calls this dispatcher directly, so its two events reach the play-state listeners
     * like ordinary state changes.
     */
    val stateListener = object : PlayerController.PlayStateListener {
        override fun onPlayingChanged(isPlaying: Boolean) = playStateListeners.forEach { it.onPlayingChanged(isPlaying) }
        override fun onBufferingChanged(isBuffering: Boolean) = playStateListeners.forEach { it.onBufferingChanged(isBuffering) }
    }

    val trackListener = object : PlayerController.TrackListener {
        override fun onTracksChanged() = trackListeners.forEach { it.onTracksChanged() }
        override fun onSubtitlesChanged() = trackListeners.forEach { it.onSubtitlesChanged() }
        override fun onSubtitleOverrideChanged() = trackListeners.forEach { it.onSubtitleOverrideChanged() }
    }

    val formatListener = object : PlayerController.FormatListener {
        override fun onFormatChanged(format: Format) = formatListeners.forEach { it.onFormatChanged(format) }
        override fun onLanguageChanged(language: String) = formatListeners.forEach { it.onLanguageChanged(language) }
        override fun onFormatSelected(format: Format) = formatListeners.forEach { it.onFormatSelected(format) }
    }

    val loadListener = object : PlayerController.LoadListener {
        override fun onLoadStarted(dataSpec: String) = loadListeners.forEach { it.onLoadStarted(dataSpec) }
        override fun onLoadFinished(dataSpec: String) = loadListeners.forEach { it.onLoadFinished(dataSpec) }
        override fun onLoadProgress(trackType: Int, duration: Long) = loadListeners.forEach { it.onLoadProgress(trackType, duration) }
    }

    val subtitleListener = object : PlayerController.SubtitleListener {
        override fun onSubtitleSelected(track: SubtitleTrack) = subtitleListeners.forEach { it.onSubtitleSelected(track) }
        override fun onSubtitleCleared() = subtitleListeners.forEach { it.onSubtitleCleared() }
    }

    /** Reports every seek the controller makes to the seek listeners. */
    val seekTracker = SeekTracker()

    /**
     * Inner class so it reads the outer seekListeners set. It is not itself a SeekListener, so
     * passing it to add() matches no set and does nothing.
     */
    inner class SeekTracker {
        fun recordSeek(fromMs: Long, toMs: Long, toLiveEdge: Boolean) =
            seekListeners.forEach { it.onSeek(fromMs, toMs, toLiveEdge) }
    }

    /**
     * The checks are independent, not else-if: a listener implementing, for example, both
     * ErrorListener and LoadListener lands in both sets. An object implementing none of the ten
     * interfaces is ignored without error.
     */
    override fun add(listener: Any) {
        if (listener is PlayerController.PrepareListener) prepareListeners += listener
        if (listener is PlayerController.PlayerListener) playerListeners += listener
        if (listener is PlayerController.ErrorListener) errorListeners += listener
        if (listener is PlayerController.CompletionListener) completionListeners += listener
        if (listener is PlayerController.PlayStateListener) playStateListeners += listener
        if (listener is PlayerController.TrackListener) trackListeners += listener
        if (listener is PlayerController.FormatListener) formatListeners += listener
        if (listener is PlayerController.LoadListener) loadListeners += listener
        if (listener is PlayerController.SeekListener) seekListeners += listener
        if (listener is PlayerController.SubtitleListener) subtitleListeners += listener
    }

    /**
     * Tries every set whatever the listener's type, so one call unregisters a multi-interface
     * listener everywhere. Removing something never added leaves all sets unchanged.
     */
    override fun remove(listener: Any) {
        prepareListeners.remove(listener)
        playerListeners.remove(listener)
        errorListeners.remove(listener)
        completionListeners.remove(listener)
        playStateListeners.remove(listener)
        trackListeners.remove(listener)
        formatListeners.remove(listener)
        loadListeners.remove(listener)
        seekListeners.remove(listener)
        subtitleListeners.remove(listener)
    }

    /**
     * Typed wrappers over add(). The parameter type only limits what callers pass, and a listener
     * implementing further interfaces is still registered for all of them.
     */
    fun addPrepareListener(listener: PlayerController.PrepareListener) = add(listener)
    fun addPlayerListener(listener: PlayerController.PlayerListener) = add(listener)
    fun addErrorListener(listener: PlayerController.ErrorListener) = add(listener)
    fun addCompletionListener(listener: PlayerController.CompletionListener) = add(listener)
    fun addPlayStateListener(listener: PlayerController.PlayStateListener) = add(listener)
    fun addTrackListener(listener: PlayerController.TrackListener) = add(listener)
    fun addFormatListener(listener: PlayerController.FormatListener) = add(listener)
    fun addLoadListener(listener: PlayerController.LoadListener) = add(listener)
    fun addSeekListener(listener: PlayerController.SeekListener) = add(listener)
    fun addSubtitleListener(listener: PlayerController.SubtitleListener) = add(listener)

    /**
     * Likewise, each typed remove drops the listener from every set, not only the set its
     * parameter type names.
     */
    fun removePrepareListener(listener: PlayerController.PrepareListener) = remove(listener)
    fun removePlayerListener(listener: PlayerController.PlayerListener) = remove(listener)
    fun removeCompletionListener(listener: PlayerController.CompletionListener) = remove(listener)
    fun removePlayStateListener(listener: PlayerController.PlayStateListener) = remove(listener)
    fun removeTrackListener(listener: PlayerController.TrackListener) = remove(listener)
    fun removeFormatListener(listener: PlayerController.FormatListener) = remove(listener)
    fun removeLoadListener(listener: PlayerController.LoadListener) = remove(listener)
    fun removeSeekListener(listener: PlayerController.SeekListener) = remove(listener)
    fun removeSubtitleListener(listener: PlayerController.SubtitleListener) = remove(listener)

    /**
     * Called when the player is released: it neither plays nor buffers any more. Listeners stay
     * registered for the next load.
     */
    fun reset() {
        // Buffering is reported false before playing is reported false, and both go out through
        // stateListener to the play-state listeners.
        stateListener.onBufferingChanged(false)
        stateListener.onPlayingChanged(false)
    }

    /**
     * Drops every listener.
     */
    fun clear() {
        // Unlike reset(), this empties the sets. The dispatcher objects stay usable but notify no
        // one until listeners are added again.
        prepareListeners.clear()
        playerListeners.clear()
        errorListeners.clear()
        completionListeners.clear()
        playStateListeners.clear()
        trackListeners.clear()
        formatListeners.clear()
        loadListeners.clear()
        seekListeners.clear()
        subtitleListeners.clear()
    }
}

/*
 * Builds, owns and drives one ExoPlayer for DASH playback, either streamed over HTTP or read from
 * a download cache with offline DRM keys. loadMedia releases any earlier player, rebuilds the
 * track selector, DRM manager and media source, then prepares a new player whose events flow
 * through the forwarder hub to the PlayerListeners set. The first prepared callback starts
 * playback, and a playback error releases the player. Calls guarded by ensureLoaded throw
 * VideoMustBeLoadedException when no player exists, and bitrate limits live in atomic fields so
 * they survive reloads and are reapplied to each new track selector.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.core.view.get
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.singleplayer.AnalyticsReporter
import com.raltemex.lib.singleplayer.ResourceIds
import com.raltemex.lib.singleplayer.StringIds
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.exoPlayer.forwarder.ForwarderHub
import com.raltemex.lib.singleplayer.exoPlayer.listeners.PlayerListeners
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient

/**
 * Wraps & manages ExoPlayer
 */
@Suppress("LongParameterList", "TooManyFunctions")
class PlayerController(
  private val context: Context,
  private val enableDecoderFallback: Boolean,
  private val analyticsHelper: AnalyticsReporter,
  private val cache: SimpleCache,
  private val userAgent: String
) {

  /**
   * Set by attachPlayerView; when present before loadMedia, the new player is handed to it during
   * loading.
   */
  private var playerView: StyledPlayerView? = null
  private var exoPlayer: ExoPlayer? = null
  /**
   * Replaced on every load by configureTrackSelector, so parameter changes last only as long as
   * the current player.
   */
  private var trackSelector: DefaultTrackSelector? = null
  /**
   * Set by the first onPrepared callback and cleared by release, so each newly loaded player
   * auto-plays once and isReady stays false until preparation finishes.
   */
  private var prepared = false

  /** True while the user drags through a seek preview; the next seek ends it. */
  var scrubbing = false

  fun isScrubbing() = scrubbing

  /**
   * Posts to the main thread; used for the position timer, media source events and the
   * subtitle-disabling step in the load error policy.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  private val positionTimer = PeriodicRunner.create(mainHandler)
  private val eventForwarder = ForwarderHub()
  internal val listeners = PlayerListeners()
  private val loadControl = DefaultLoadControl()
  /**
   * The process-wide singleton meter, so its bitrate estimate carries over between players.
   */
  private val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)

  /**
   * Kept in atomic references so the values can be set before a player exists and read again when
   * a later track selector is built.
   */
  private val dataSaverBitrate: AtomicReference<Int?> = AtomicReference(null)
  private val maxBitrate: AtomicReference<Int?> = AtomicReference(null)
  /**
   * Type 1 reads the data-saver value, type 2 the maximum; any other type, or an unset value,
   * yields null.
   */
  private val bitrateProvider = BitrateProvider { type ->
    when (type) {
      1 -> dataSaverBitrate.get()
      2 -> maxBitrate.get()
      else -> null
    }?.toLong()
  }

  /**
   * Hooks the listener set into the forwarder before any player exists; each new player only has
   * to attach the hub's aggregated listeners.
   */
  init {
    positionTimer.setTask(PeriodicRunner.PositionTask(listeners.positionListener, this))
    eventForwarder.addPrepareListener(listeners.prepareListener)
    eventForwarder.addStateListeners(listeners.stateListener, listeners.trackListener)
    eventForwarder.addErrorListener(listeners.errorListener)
    eventForwarder.addCompletionListener(listeners.completionListener)
    eventForwarder.addFormatListener(listeners.formatListener)
    eventForwarder.addLoadListener(listeners.loadListener)
    // Release the player on any playback error
    eventForwarder.addErrorListener(object : ErrorListener {
      override fun onPlaybackError(playbackException: PlaybackException) {
        release()
      }
    })
    // Start playback the first time the player is prepared
    eventForwarder.addPrepareListener(object : PrepareListener {
      override fun onPrepared() {
        if (!prepared) {
          prepared = true
          play()
        }
      }
    })
  }

  /**
   * Reports the requested play state, not whether frames are actually advancing; false when no
   * player is loaded.
   */
  val isPlaying get() = exoPlayer?.playWhenReady == true
  val isReady get() = hasPlayer() && prepared
  val videoSize get() = exoPlayer?.videoSize
  fun hasPlayer() = exoPlayer != null

  @Suppress("LongMethod")
  fun loadMedia(
    media: Uri,
    startPositionMs: Long,
    mediaDrmCallback: MediaDrmCallback,
    dataSource: OkHttpClient? = null,
    downloadKeys: ByteArray? = null,
    maxBitrate: Int? = null,
    streamConfig: DownloadItem.StreamingItem.Config? = null
  ) {
    // Only one player is kept; the earlier one is released and track listeners are told the
    // subtitle override changed.
    if (exoPlayer != null) {
      releaseAndNotify()
    }

    val renderersFactory = DefaultRenderersFactory(context)
    if (enableDecoderFallback) {
      renderersFactory.setEnableDecoderFallback(true)
    }

    /**
     * Allow clear samples to play while keys are not yet available.
     */
    val drmManager = DefaultDrmSessionManager.Builder()
      .setPlayClearSamplesWithoutKeys(true)
      .build(mediaDrmCallback)

    /**
     * Report the license duration of the offline keys and use them for DRM.
     */
    if (downloadKeys != null) {
      // Only reported when the remaining license can be read; the keys are still applied either
      // way.
      val license = LicenseDurationHelper.fetchRemaining(downloadKeys)
      if (license != null) {
        analyticsHelper.reportKeyRequest(
          media, downloadKeys, license.licenseSec, license.licenseSec
        )
      }
      // Query mode makes the DRM manager use the stored offline keys instead of requesting new
      // ones.
      drmManager.setMode(DefaultDrmSessionManager.MODE_QUERY, downloadKeys)
    }

    if (maxBitrate != null) {
      // Runs before the new track selector exists; the values stay in the atomic fields and
      // configureTrackSelector reapplies the cap to the new selector.
      applyDataSaving(maxBitrate)
    }

    val audioAttributes = AudioAttributes.Builder()
      .setUsage(C.USAGE_MEDIA)
      .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE)
      .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
      .build()

    // Must precede the player builder, which reads trackSelector with a non-null assertion.
    configureTrackSelector(streamConfig)

    // Passing true with the audio attributes lets the player manage audio focus, which leads to
    // the suppression callback handled below.
    val player = ExoPlayer.Builder(context, renderersFactory)
      .setAudioAttributes(audioAttributes, true)
      .setTrackSelector(trackSelector!!)
      .setBandwidthMeter(bandwidthMeter)
      .setLoadControl(loadControl)
      .build()

    player.addListener(eventForwarder.playerListeners)
    player.addAnalyticsListener(eventForwarder.analyticsListeners)

    // Both branches add exactly one DASH source, so the list always holds one item when handed to
    // the player.
    val mediaSources = mutableListOf<MediaSource>()

    /**
     * Network data source with the user agent: OkHttp when a client is provided,
     * otherwise the default HTTP data source.
     */
    val networkFactory: DataSource.Factory = if (dataSource != null) {
      OkHttpDataSource.Factory(dataSource)
        .setUserAgent(userAgent)
        .setTransferListener(bandwidthMeter)
    } else {
      DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
    }
    val dataSourceFactory = DefaultDataSource.Factory(context, networkFactory)
      .setTransferListener(bandwidthMeter)

    // With offline keys, chunks come from the download cache and the HTTP factories built above go
    // unused.
    if (downloadKeys != null) {
      /**
       * Read offline video chunks from the cache, using a data source set up with the offline keys.
       */
      mediaSources += DashMediaSource.Factory(
        CacheDataSource.Factory()
          .setCache(cache)
          .setUpstreamDataSourceFactory(OfflineChunkDataSource.createFactory(downloadKeys))
      ).apply {
        setManifestParser(RoleFlagsManifestParser())
        setDrmSessionManagerProvider { drmManager }
      }.createMediaSource(MediaItem.Builder().setUri(media).build())
    } else {
      /**
       * Play streamed video.
       */
      mediaSources += DashMediaSource.Factory(
        DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory
      ).apply {
        // Log subtitle load failures and disable the text renderer after repeated failures
        setLoadErrorHandlingPolicy(object : DefaultLoadErrorHandlingPolicy() {
          // Prefers the library's own fallback; an HTTP failure with an alternative location
          // excludes that location for 300000 ms, and everything else gets no fallback.
          override fun getFallbackSelectionFor(
            fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
            loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
          ): LoadErrorHandlingPolicy.FallbackSelection? {
            val superFallback = super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
            if (superFallback != null) {
              return superFallback
            } else if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException
              && fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) {
              // On HTTP errors, exclude the failing location for 5 minutes
              return LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, 300_000L)
            }
            return null
          }

          // For subtitle loads only, when the library would stop retrying or the third failure is
          // reached, the renderer is disabled and a delay large enough to mean no retry is
          // returned; other track types keep the library delay.
          override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            val originalRetry = super.getRetryDelayMsFor(loadErrorInfo)
            if (loadErrorInfo.mediaLoadData.trackType == C.TRACK_TYPE_TEXT
              && (originalRetry == C.TIME_UNSET || loadErrorInfo.errorCount >= 3)) {
                    // Posted to the main looper so the selector change runs there rather than on
                    // the thread that called the policy; if no text renderer is found,
                    // C.INDEX_UNSET is passed.
                    Handler(Looper.getMainLooper()).post {
                      val rendererIndex = findTextRendererIndex() ?: C.INDEX_UNSET
                      // Disable the text renderer once subtitles keep failing to load
                      trackSelector?.buildUponParameters()
                        ?.setRendererDisabled(rendererIndex, true)
                        ?.let { trackSelector?.setParameters(it) }
                    }
                    log.errorWithThrowable(
                      "failed to fetch subtitles ${loadErrorInfo.loadEventInfo.uri}", loadErrorInfo.exception
                    )
              // Half of Long.MAX_VALUE as a retry delay means the failed subtitle load is never
              // retried in practice, and it cannot overflow when added to the uptime.
              return Long.MAX_VALUE / 2
            }
            return originalRetry
          }
        })
        setDrmSessionManagerProvider { drmManager }
        setManifestParser(RoleFlagsManifestParser())
      }.createMediaSource(MediaItem.Builder()
        .setUri(media)
        .setLiveConfiguration(
          MediaItem.LiveConfiguration.Builder()
                        .apply {
                          // Only the offsets present in the config are set; missing ones keep the
                          // builder defaults, and a null config sets none.
                          streamConfig?.liveTargetOffsetMs?.run { setTargetOffsetMs(this.toLong())}
                          streamConfig?.liveMaxOffsetMs?.run { setMaxOffsetMs(this.toLong())}
                          streamConfig?.liveMinOffsetMs?.run { setMinOffsetMs(this.toLong())}
                        }
            .build())
            .build()
      ).apply {
        // Media source load events reach the forwarder on the main handler, only for streamed
        // playback.
        addEventListener(mainHandler, eventForwarder.mediaSourceListeners)
      }
    }

    // A start position of 0 or less counts as none and playback starts from the default position.
    val hasStartPosition = startPositionMs > 0L
    player.addListener(object : Player.Listener {
      override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // A transient focus loss goes through pause(), which also stops the position timer and
        // posts a final update.
        if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
          pause()
        }
      }
    })
    playerView?.setPlayer(player)
    // Seeking before setMediaSources with resetPosition false keeps the requested position; with
    // no start position, resetPosition true starts at the default position, for live streams the
    // live edge.
    if (hasStartPosition) {
      player.seekTo(startPositionMs)
    }
    player.setMediaSources(mediaSources, !hasStartPosition)
    player.prepare()
    // Assigned last, so hasPlayer stays false while the player is being built.
    exoPlayer = player
  }

  /**
   * Only an exact match of the flag value maps; for example a format flagged both default and
   * forced maps to NONE.
   */
  private fun mapSelectionFlags(selectionFlag: Int): SubtitleTrack.SelectionType {
    return when (selectionFlag) {
      C.SELECTION_FLAG_DEFAULT -> SubtitleTrack.SelectionType.DEFAULT
      C.SELECTION_FLAG_FORCED -> SubtitleTrack.SelectionType.FORCED
      else -> SubtitleTrack.SelectionType.NONE
    }
  }

  /**
   * For live content the window's default position, the live point, stands in for the duration;
   * otherwise the player's duration, which may be C.TIME_UNSET before it is known.
   */
  fun getDurationMs(): Long {
    ensureLoaded()

    return if (exoPlayer!!.isCurrentMediaItemLive) {
      getCurrentWindow().defaultPositionMs
    } else {
      exoPlayer!!.duration
    }
  }

  fun pause() {
    ensureLoaded()
    exoPlayer!!.playWhenReady = false
    // Track listeners are told subtitles changed on every pause.
    listeners.trackListener.onSubtitlesChanged()

    // Stop the timer and post one last update
    if (positionTimer.isRunning()) {
      // Only when the timer was running, so repeated pauses post no extra updates.
      positionTimer.stop()
      positionTimer.post()
    }
  }

  fun play() {
    ensureLoaded()
    // Throws through ensureLoaded when no player exists, which matters because the prepare
    // listener calls this on first preparation.
    positionTimer.start()
    // Jump forward if the current position is behind the live seek window
    seekIfBehindLiveEdge(exoPlayer!!.currentPosition)
    exoPlayer!!.playWhenReady = true
    listeners.trackListener.onTracksChanged()
  }

  fun getCurrentPosition(): Long {
    ensureLoaded()

    return exoPlayer!!.currentPosition
  }

  /**
   * Listeners are cleared only after the subtitle override notification has reached them.
   */
  fun stop() {
    releaseAndNotify()
    listeners.clear()
  }

  /**
   * Every step is null-safe, so it may be called with no player loaded; listeners are detached
   * before release so the released player's callbacks no longer reach the hub.
   */
  fun release() {
    exoPlayer?.removeListener(eventForwarder.playerListeners)
    exoPlayer?.removeAnalyticsListener(eventForwarder.analyticsListeners)

    listeners.reset()
    positionTimer.stop()
    prepared = false
    exoPlayer?.release()
    exoPlayer = null
  }

  /**
   * A live position behind the seek window is redirected by seekIfBehindLiveEdge, which records
   * its own seek; only otherwise is the requested seek recorded and done, and scrubbing ends in
   * both cases.
   */
  fun seekTo(positionMs: Long) {
    ensureLoaded()

    if (!seekIfBehindLiveEdge(positionMs)) {
      listeners.seekTracker.recordSeek(exoPlayer!!.currentPosition, positionMs, false)
      exoPlayer!!.seekTo(positionMs)
    }
    scrubbing = false
  }

  fun seekToLive() {
    ensureLoaded()
    // The target is recorded as C.TIME_UNSET because the default position is resolved by the
    // player.
    listeners.seekTracker.recordSeek(exoPlayer!!.currentPosition, C.TIME_UNSET, false)
    exoPlayer!!.seekToDefaultPosition()
  }

  /**
   * Example with a threshold of 1000: 500 sets data-saver 40000 and max 500, so the cap becomes
   * 40000; 5000 sets only max 5000 and the cap becomes 5000; 0 clears both and the cap becomes
   * Int.MAX_VALUE.
   */
  fun applyDataSaving(maxBitrate: Int) {
    val dataSaverThreshold = context.resources.getString(StringIds.dataSavingMappingValue).toInt()
    // A value from 1 up to the threshold (the data-saving level) gives a data-saver value of 40000;
    // any positive value also becomes the max. A value of 0 or less clears both. toInt throws if the
    // resource string is not a number.
    this.dataSaverBitrate.set(DATA_SAVER_TARGET_BITRATE.takeIf { maxBitrate in 1..dataSaverThreshold })
    this.maxBitrate.set(maxBitrate.takeIf { it > 0 })
    applyBitrateCap()
  }

  /**
   * Same as applyDataSaving but throws when no player is loaded, whereas applyDataSaving stores
   * the values for the next selector.
   */
  fun applyDataSavingWhenLoaded(maxBitrate: Int) {
    ensureLoaded()
    applyDataSaving(maxBitrate)
  }

  /**
   * Returns false and leaves selection unchanged when no current text group has the track's group
   * id; on a match the override selects the group's first track.
   */
  fun selectSubtitleTrack(subtitleTrack: SubtitleTrack, dispatchEvent: Boolean): Boolean {
    ensureLoaded()

    val group = exoPlayer!!.currentTracks.groups
      .firstOrNull { it.type == C.TRACK_TYPE_TEXT && it.mediaTrackGroup.id == subtitleTrack.groupId }
      ?.mediaTrackGroup

    if (group != null) {
      trackSelector!!.setParameters(
        trackSelector!!
          .buildUponParameters()
          .setOverrideForType(TrackSelectionOverride(group, 0))
      )
      if (dispatchEvent) {
        listeners.subtitleListener.onSubtitleSelected(subtitleTrack)
      }
      return true
    }

    return false
  }

  fun releaseAndNotify() {
    release()
    listeners.trackListener.onSubtitleOverrideChanged()
  }

  /**
   * Available with no player loaded, since the meter is the shared singleton.
   */
  fun getBitrateEstimate() = bandwidthMeter.bitrateEstimate

  private fun ensureLoaded() {
    if (!hasPlayer()) {
      throw VideoMustBeLoadedException("Video must be loaded before trying to interact with the player")
    }
  }

  /**
   * Can be called before or after loadMedia; with no player yet the view receives null and gets
   * the player once loading finishes.
   */
  fun attachPlayerView(playerView: StyledPlayerView, subtitlesHasBottomHead: Boolean) {
    this.playerView = playerView
    playerView.player = exoPlayer

    // White text on transparent background and window, black outline edge, default typeface.
    playerView.subtitleView?.setStyle(
      CaptionStyleCompat(
        Color.WHITE,
        Color.TRANSPARENT,
        Color.TRANSPARENT,
        CaptionStyleCompat.EDGE_TYPE_OUTLINE,
        Color.BLACK,
        null
      )
    )
    // The padding goes to the subtitle view's first child when it has one, otherwise to the
    // subtitle view itself.
    if (subtitlesHasBottomHead) {
      (playerView.subtitleView?.run {
        if (childCount > 0) {
          this[0]
        } else {
          this
        }
      })?.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(ResourceIds.subtitleBottomPadding))
    }

    // Screen may not be captured by screen recording or viewed from non-secure displays
    (playerView.videoSurfaceView as? SurfaceView)?.setSecure(true)
  }

  /**
   * Only drops this reference; the view keeps whatever player it was given.
   */
  fun detachPlayerView() {
    playerView = null
  }

  /**
   * Returns true only when it performed a seek. The window starts at a tenth of the live default
   * position: for 60000 ms the start is 60000 - 54000 = 6000 ms, so a position of 4000 jumps to
   * 6000 while 8000 is left alone.
   */
  private fun seekIfBehindLiveEdge(positionMs: Long): Boolean {
    return if (exoPlayer!!.isCurrentMediaItemLive) {
      val duration = getCurrentWindow().defaultPositionMs
      val seekWindow = duration - (0.9 * duration).toLong()
      val liveEdge = seekWindow
      if (positionMs < liveEdge) {
        listeners.seekTracker.recordSeek(exoPlayer!!.currentPosition, seekWindow, true)
        exoPlayer!!.seekTo(seekWindow)
        true
      } else {
        false
      }
    } else false
  }

  fun getBufferedDuration(): Long {
    ensureLoaded()
    return exoPlayer!!.totalBufferedDuration
  }

  fun getAudioFormat(): Format? {
    ensureLoaded()
    return exoPlayer!!.audioFormat
  }

  fun getVideoFormat(): Format? {
    ensureLoaded()
    return exoPlayer!!.videoFormat
  }

  /**
   * Returns the selected format's one-based place in its selected group, for example the third of
   * five tracks gives "(3 of 5)"; an empty string when no format is active, none matches by id, or
   * an exception is logged.
   */
  fun getSelectedTrackLabel(type: Int): String {
    ensureLoaded()

    val selectedFormat = (if (type == C.TRACK_TYPE_AUDIO) exoPlayer!!.audioFormat else exoPlayer!!.videoFormat)
      ?: return ""
    val groups = exoPlayer!!.currentTracks.groups
    try {
      for (group in groups) {
        if (group.isSelected && group.type == type) {
          val mediaTrackGroup = group.mediaTrackGroup
          for (i in 0 until mediaTrackGroup.length) {
            val format = mediaTrackGroup.getFormat(i)
            if (format.id == selectedFormat.id) {
              return "(${i + 1} of ${mediaTrackGroup.length})"
            }
          }
        }
      }
    } catch (exception: Throwable) {
      log.errorWithThrowable("failed to get info", exception)
    }
    return ""
  }

  fun getListeners(): PlayerCallbacks = listeners

  /**
   * Returns the live default position paired with the window start computed as in
   * seekIfBehindLiveEdge, for example 60000 gives (60000, 6000).
   */
  fun getSeekWindow(): Pair<Long, Long> {
    ensureLoaded()
    val duration = getCurrentWindow().defaultPositionMs
    val seekWindow = duration - (0.9 * duration).toLong()
    return duration to seekWindow
  }

  /**
   * Finds the first selected text group, then returns the matching entry from getSubtitleTracks,
   * or null when no text group is selected.
   */
  fun getSelectedSubtitleTrack(): SubtitleTrack? {
    ensureLoaded()

    val id = exoPlayer!!.currentTracks.groups
      .firstOrNull { it.type == C.TRACK_TYPE_TEXT && it.isSelected }
      ?.mediaTrackGroup
      ?.id

    if (id != null) {
      return getSubtitleTracks().firstOrNull { it.groupId == id }
    }
    return null
  }

  /**
   * One entry per text group built from the group's first format; the language is the ISO 3 code
   * when the converter returns one, else the raw language, else an empty string.
   */
  fun getSubtitleTracks(): List<SubtitleTrack> {
    return exoPlayer!!.currentTracks.groups
      .filter { it.type == C.TRACK_TYPE_TEXT }
      .map {
        val trackGroup = it.mediaTrackGroup
        val format = trackGroup.getFormat(0)
        SubtitleTrack(
          trackGroup.id,
          format.id!!,
          LanguageCodeConverter.toIso3Language(format.language) ?: format.language ?: "",
          format.sampleMimeType!!,
          mapSelectionFlags(format.selectionFlags)
        )
      }
  }

  /**
   * Returns null before the selector has mapped tracks or when no renderer is of text type;
   * otherwise the first text renderer's index.
   */
  fun findTextRendererIndex(): Int? {
    val mappedTrackInfo = trackSelector?.currentMappedTrackInfo ?: return null
    for (i in 0 until mappedTrackInfo.rendererCount) {
      if (exoPlayer?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
        return i
      }
    }
    return null
  }

  /**
   * Builds a fresh Window on each call, so results are not shared between callers.
   */
  private fun getCurrentWindow() = exoPlayer!!.currentTimeline.getWindow(exoPlayer!!.currentMediaItemIndex, Timeline.Window())

  /**
   * Always returns true once a player is loaded; clears only text overrides, leaving audio and
   * video overrides in place.
   */
  fun clearSubtitleOverrides(dispatchEvent: Boolean): Boolean {
    ensureLoaded()

    trackSelector!!.setParameters(trackSelector!!.buildUponParameters().clearOverridesOfType(C.TRACK_TYPE_TEXT))
    if (dispatchEvent) {
      listeners.subtitleListener.onSubtitleCleared()
    }
    return true
  }

  /**
   * ExoPlayer runtime configuration util-method. Apply it before creating ExoPlayer instance.
   */
  private fun configureTrackSelector(streamConfig: DownloadItem.StreamingItem.Config?) {
    // Without a config the library's default adaptive thresholds are used; with one, every
    // threshold comes from the config.
    val trackSelectionFactory = if (streamConfig == null) {
      AdaptiveTrackSelection.Factory()
    } else {
      AdaptiveTrackSelection.Factory(
        streamConfig.trackMinDurationForIncreaseMs,
        streamConfig.trackMaxDurationForDecreaseMs,
        streamConfig.trackMinToRetainAfterDiscardMs,
        streamConfig.trackMaxWidthToDiscard,
        streamConfig.trackMinHeightToDiscard,
        streamConfig.trackBandwidthFraction,
        streamConfig.trackBufferedFractionToLiveEdgeForIncrease,
        Clock.DEFAULT,
      )
    }
    trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    // Applies the cap held in the atomic fields to the freshly built selector, so limits set
    // before or between loads carry over.
    applyBitrateCap()
    if (streamConfig?.tunneling == true) {
      trackSelector?.let {
        it.setParameters(it.buildUponParameters().setTunnelingEnabled(true))
      }
    }
  }

  /**
   * The data-saver bitrate (type 1), else the maximum bitrate (type 2), caps the video tracks the
   * selector may pick.
   */
  private fun applyBitrateCap() {
    // The data-saver value wins over the maximum; when both are unset the cap is Int.MAX_VALUE,
    // which leaves video bitrate unlimited.
    val cap = (bitrateProvider.getBitrate(1) ?: bitrateProvider.getBitrate(2))?.toInt() ?: Int.MAX_VALUE
    trackSelector?.let { it.setParameters(it.buildUponParameters().setMaxVideoBitrate(cap)) }
  }

  fun interface BitrateProvider {
    fun getBitrate(type: Int): Long?
  }

  companion object {
    private val log = AppLogger("ShowmaxExoPlayer")
    /**
     * Used as the video bitrate cap, which the track selector reads as bits per second.
     */
    private const val DATA_SAVER_TARGET_BITRATE = 40_000
  }

  fun interface PrepareListener { fun onPrepared() }

  interface ErrorListener {
    fun onPlaybackError(playbackException: PlaybackException)
  }

  fun interface CompletionListener {
    fun onCompletion()
  }

  interface PlayStateListener {
    fun onPlayingChanged(isPlaying: Boolean)
    fun onBufferingChanged(isBuffering: Boolean)
  }

  interface TrackListener {
    fun onTracksChanged()
    fun onSubtitlesChanged()
    fun onSubtitleOverrideChanged()
  }

  interface FormatListener {
    fun onFormatChanged(format: Format)
    fun onLanguageChanged(language: String)
    fun onFormatSelected(format: Format)
  }

  interface LoadListener {
    fun onLoadStarted(dataSpec: String)
    fun onLoadFinished(dataSpec: String)
    fun onLoadProgress(trackType: Int, duration: Long)
  }

  fun interface SeekListener {
    fun onSeek(fromMs: Long, toMs: Long, toLiveEdge: Boolean)
  }

  interface SubtitleListener {
    fun onSubtitleSelected(track: SubtitleTrack)
    fun onSubtitleCleared()
  }

  fun interface PlayerListener {
    fun onPlayerReady(controller: PlayerController)
  }
}

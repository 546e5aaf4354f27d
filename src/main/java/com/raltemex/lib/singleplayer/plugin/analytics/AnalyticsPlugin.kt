/*
 * Collects playback analytics from a PlayerController and sends them through one PlaybackSession
 * per playback, while errors are built into events and logged straight to the EventLogger. bind
 * registers the listener objects and a connection subscription, and bindPlayback then either
 * reports an audio-language switch on the same video or closes the previous playback, opens a new
 * session and starts a periodic state poll. The listeners keep shared mutable state that later
 * reports read: position in seconds, current formats, decoder names, dropped frames, subtitle
 * choice and the open buffering id. detachViewModel removes the listeners, stops the poll and
 * clears that state, so the next bindPlayback counts as a first playback.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import android.media.MediaCodec
import android.media.MediaDrm
import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.decoder.DecoderException
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.AdvancedSettings
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.singleplayer.plugin.error.LogcatReader
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitleInfo
import com.raltemex.lib.singleplayer.simpleNameOf
import com.raltemex.lib.singleplayer.toHttpDataSourceException
import com.raltemex.lib.utils.DisplayHelper
import com.raltemex.lib.utils.PipSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.UUID
import java.util.concurrent.TimeUnit

class AnalyticsPlugin(
    private val analytics: EventLogger,
    private val eventFactory: PlaybackEvents,
    private val appSchedulers: AppSchedulers,
    private val errorCodeMapper: ErrorMapper,
    private val advancedSettings: AdvancedSettings,
    private val displayHelper: DisplayHelper,
    private val connectionTypeInfo: ConnectionTypeInfo,
): ViewPlaybackPlugin<AnalyticsListener2, AnalyticsObserver>() {

  /**
   * Driven only by the public mark* and resetPlaybackClock methods and by the prepare listener;
   * its durations are read only for reportStart, and detachViewModel does not reset it.
   */
  private val playbackStateTracker = PlaybackClock()
  private val disposables = CompositeDisposable()

  /**
   * Assigned in bind, so the state poll must not tick before bind has run, or reading this
   * lateinit property throws.
   */
  private lateinit var playerStateMapper: PlayerStateTracker

  /**
   * True at start and after detachViewModel; while true, bindPlayback treats this.currentPlayback
   * as having no previous playback to close.
   */
  private var isFirstPlayback = true

  /**
   * Position in seconds as computed by computePositionSeconds, refreshed on every player callback,
   * on prepare and on non-scrubbing seeks, and reset to 0 when a new asset starts or the view
   * model detaches.
   */
  private var playbackPosition: Long = 0
  /**
   * Null until the first bindPlayback creates it and again after detach; every report goes through
   * a safe call, so events in those gaps are dropped.
   */
  private var sink: PlaybackSession? = null
  /**
   * Position in seconds at the last dropped-frame sample; seeks shift it by the jump so skipped
   * content is not counted as watched, e.g. baseline 100, seek 110→200 gives 190, so at 210
   * watched time is 20.
   */
  private var accumulatedWatchTime: Long = 0

  /**
   * Null until prepare sets it; while null the dropped-frame sampling in the player listener is
   * skipped entirely.
   */
  private var lastSampleNanos: Long? = null

  private var videoDecoderName: String? = null
  private var audioDecoderName: String? = null
  /**
   * Summed from onLoadProgress values and zeroed after each sample window in which it was
   * positive.
   */
  private var droppedFrames: Int = 0

  private var videoFormat: Format? = null
  private var audioFormat: Format? = null

  private var stateDisposable: Disposable? = null

  private var subtitleTrack: SubtitleInfo? = null

  private var playerState: PlayerState? = null

  /** Id and start time (nanos) of the buffering currently in progress. */
  private var downloadSession: Pair<String, Long>? = null

  /**
   * elapsedRealtime at the last PiP start, cleared when that PiP ends; onPipEnded does nothing
   * while it is null.
   */
  private var pausedAtMs: Long? = null

  /**
   * Runs on every player callback; at most once per reportIntervalNanos it turns dropped frames
   * into a percentage of the frames expected over the watched seconds. Example: 75 dropped, 30 s
   * watched at 25 fps gives 75 / (30 × 25) × 100 = 10.
   */
  private val playerStateListener = PlayerController.PlayerListener { player ->
    playbackPosition = computePositionSeconds(player.getCurrentPosition())

    lastSampleNanos?.let {
      if (System.nanoTime() - lastSampleNanos!! >= reportIntervalNanos) {
        if (droppedFrames > 0) {
          val watchedTime = playbackPosition - accumulatedWatchTime
          // 25 is used only when no video format has been captured yet.
          val frameRate = videoFormat?.frameRate ?: 25f

          // Null when no positive watched time has passed since the baseline, so no report is sent
          // and division by zero is avoided; the percentage is truncated, so under 1% becomes 0
          // and is not reported.
          val bufferingRate = if (watchedTime > 0) (droppedFrames / (watchedTime * frameRate) * 100).toInt() else null

          if (bufferingRate != null && bufferingRate > 0) {

            sink?.reportStreamInfo(
              currentPlayback = currentPlayback,
              speed = playbackPosition,
              bitrateCurrent = bufferingRate,
              droppedFrames = droppedFrames,
              bitrate = watchedTime,
              audioChannels = videoFormat?.bitrate ?: 0,
              codec = videoFormat?.run { formatResolution(this) },
              audioCodec = videoDecoderName,
              samplingRate = videoFormat?.codecs
            )
          }

          // Cleared whether or not a report went out, so counts too small to reach 1% are
          // discarded with the window.
          droppedFrames = 0
        }

        // Sample time and baseline move forward every interval, even when no frames were dropped.
        lastSampleNanos = System.nanoTime()
        accumulatedWatchTime = playbackPosition
      }
    }

    // Builds the on-screen debug text on every callback when the setting is on; display resolution
    // is printed as y then x of the helper's point.
    if (advancedSettings.showPlayerInfo()) {

      val resolution = videoFormat?.run { formatResolution(this) }
      val throughput = player.getBitrateEstimate()

      view?.onAnalyticsEvent(
          """
                    playback type = $playbackType
                    display = ${displayHelper.resolution?.let { "${it.y}x${it.x}" }}: ${displayHelper.refreshRate}
                    decoders = V:$videoDecoderName A:$audioDecoderName
                    video profile = ${videoFormat?.bitrate} bps / ${formatThroughputOf((videoFormat?.bitrate ?: 0).toLong())} - $resolution ${player.getSelectedTrackLabel(C.TRACK_TYPE_VIDEO)}
                    audio profile = ${audioFormat?.bitrate} bps - ${player.getSelectedTrackLabel(C.TRACK_TYPE_AUDIO)}
                    video codec = ${videoFormat?.codecs} - ${videoFormat?.frameRate}fps
                    audio codec = ${audioFormat?.codecs}
                    dropped frames = $droppedFrames
                    throughput = $throughput bps / ${formatThroughputOf(throughput)}  
                    buffered duration = ${TimeUnit.MILLISECONDS.toSeconds(player.getBufferedDuration())}s
                    ${currentPlayback.playback.restrictions?.let {
                      "restrictions = ${it.securityLevel} - ${it.hdcpLevel}"
                    } ?: ""}
                """
      )
    }
  }

  /**
   * Captures the formats (keeping earlier ones when the player returns null), sets the sampling
   * baseline and start time, then sends the start report.
   */
  private val preparedListener = PlayerController.PrepareListener {
    player.getVideoFormat()?.let { videoFormat = it }
    player.getAudioFormat()?.let { audioFormat = it }

    playbackPosition = computePositionSeconds(player.getCurrentPosition())
    accumulatedWatchTime = playbackPosition

    lastSampleNanos = System.nanoTime()
    // Called before getPlayerDuration and getVideoDuration are read for the start report.
    playbackStateTracker.markVideoStopped()

    sink?.reportStart(
        currentPlayback,
        bitrate = playbackStateTracker.getPlayerDuration(),
        duration = playbackStateTracker.getVideoDuration(),
        position = playbackPosition,
        speed = videoFormat?.bitrate ?: 0,
        audioLang = currentPlayback.video.lang.iso6393,
        subtitlesInfo = subtitleTrack,
        resolution = videoFormat?.codecs,
        deviceType = "${videoFormat?.width}x${videoFormat?.height}",
        audioDevice = audioDecoderName,
        displayProfile = videoDecoderName,
        timestamp = player.getBitrateEstimate())
    // Replaced after reportStart, so the start report carries the earlier selection and later
    // reports start from the preferred language with no group id.
    subtitleTrack = SubtitleInfo(null, currentPlayback.preferredSubtitlesLanguage)
  }

  /**
   * Sends the same reportAudioChanged call that bindPlayback uses to close a previous playback,
   * with the current position and subtitle choice.
   */
  private val completionListener = PlayerController.CompletionListener {
    sink?.reportAudioChanged(
        currentPlayback,
        speed = playbackPosition,
        audioLang = currentPlayback.video.lang.iso6393,
        subtitlesInfo = subtitleTrack)
  }

  /**
   * Each track callback only forwards the current position in seconds to the session.
   */
  private val playbackControlListener = object: PlayerController.TrackListener {
    override fun onTracksChanged() {
      sink?.reportResume(currentPlayback, playbackPosition)
    }

    override fun onSubtitlesChanged() {
      sink?.reportPause(currentPlayback, playbackPosition)
    }

    override fun onSubtitleOverrideChanged() {
      sink?.reportAudioChanged(
          currentPlayback,
          speed = playbackPosition,
          audioLang = currentPlayback.video.lang.iso6393,
          subtitlesInfo = subtitleTrack)
    }
  }

  /**
   * Sends the id and elapsed seconds of the open buffering, e.g. a start 2.5e9 ns ago gives 2.5f,
   * then clears it; both are null when no buffering change happened since the last play-state
   * change.
   */
  private val bufferingListener = object : PlayerController.PlayStateListener {
    override fun onPlayingChanged(isPlaying: Boolean) {
      sink?.reportResumeUnderrun(
          currentPlayback,
          playbackPosition,
          videoFormat?.bitrate ?: 0,
          downloadSession?.first,
          downloadSession?.second?.let { (System.nanoTime() - it) / 1E9f },
          isPlaying)

      downloadSession = null

    }

    // Every buffering change, true or false, opens a new id and start time and overwrites any open
    // one.
    override fun onBufferingChanged(isBuffering: Boolean) {
      val sessionId = UUID.randomUUID().toString()
      downloadSession = sessionId to System.nanoTime()
      sink?.reportBufferUnderrun(
          currentPlayback,
          playbackPosition,
          videoFormat?.bitrate ?: 0,
          downloadSession?.first,
          isBuffering
      )
    }
  }

  /**
   * Format changes are reported only when the new Format is not equal to the stored one, with the
   * old bitrate (0 if none) and the new one, and are then stored for later reports.
   */
  private val formatListener = object : PlayerController.FormatListener {
    override fun onFormatChanged(audioFormat: Format) {
      if (this@AnalyticsPlugin.audioFormat != audioFormat) {
        sink?.reportProfile(
            currentPlayback,
            playbackPosition,
            player.getBitrateEstimate(),
            playbackTimeSeconds(),
            "audio",
            this@AnalyticsPlugin.audioFormat?.bitrate ?: 0,
            audioFormat.bitrate
        )
        this@AnalyticsPlugin.audioFormat = audioFormat
      }
    }

    override fun onFormatSelected(videoFormat: Format) {
      if (this@AnalyticsPlugin.videoFormat != videoFormat) {
        sink?.reportProfile(
            currentPlayback,
            playbackPosition,
            player.getBitrateEstimate(),
            playbackTimeSeconds(),
            "video",
            this@AnalyticsPlugin.videoFormat?.bitrate ?: 0,
            videoFormat.bitrate,
            formatResolution(videoFormat)
        )
        this@AnalyticsPlugin.videoFormat = videoFormat
      }
    }

    // Only streaming items take part: the old remoteId (empty if null) and the new hostname are
    // reported, then remoteId is overwritten on the shared playback object so the next change
    // compares against it.
    override fun onLanguageChanged(cdnHostname: String) {
      (currentPlayback.playback as? DownloadItem.StreamingItem)?.let { item ->
        val serverName = item.remoteId.orEmpty()
        sink?.reportCdnChange(currentPlayback, playbackPosition, serverName, cdnHostname)
        item.remoteId = cdnHostname
      }
    }
  }

  /**
   * Stores the selection so later reports (start, completion, language change) carry it.
   */
  private val subtitleListener = object : PlayerController.SubtitleListener {
    override fun onSubtitleSelected(subtitleTrack: SubtitleTrack) {
      this@AnalyticsPlugin.subtitleTrack = SubtitleInfo(subtitleTrack.groupId, subtitleTrack.language)
      sink?.reportSubtitles(
          currentPlayback = currentPlayback,
          position = playbackPosition,
          subtitlesId = subtitleTrack.groupId,
          language = subtitleTrack.language
      )
    }

    override fun onSubtitleCleared() {
      subtitleTrack = null
      sink?.reportSubtitlesNone(
          currentPlayback = currentPlayback,
          position = playbackPosition
      )
    }
  }

  /**
   * Seeks to the same position are ignored; during scrubbing the reported position is left alone,
   * but the seek is still reported and the watch-time baseline still shifts.
   */
  private val seekListener = PlayerController.SeekListener { oldPos, newPos, userSeek ->
    val toSeconds = computePositionSeconds(newPos)
    val fromSeconds = computePositionSeconds(oldPos)
    if (oldPos != newPos) {
      if (!player.isScrubbing()) {
        playbackPosition = toSeconds
      }

      sink?.reportSeek(currentPlayback, toSeconds, fromSeconds, userSeek)
      accumulatedWatchTime += toSeconds - fromSeconds
    }
  }

  /**
   * The first two callbacks only record decoder names for reports and the debug text; progress
   * values add to the dropped-frame count.
   */
  private val decoderListener = object : PlayerController.LoadListener {
    override fun onLoadStarted(decoderName: String) {
      videoDecoderName = decoderName
    }
    override fun onLoadFinished(decoderName: String) {
      audioDecoderName = decoderName
    }
    override fun onLoadProgress(progress: Int, time: Long) {
      droppedFrames += progress
    }
  }


  /**
   * Snapshot written by each tick of the periodic state poll.
   */
  data class PlayerState(val positionInS: Long, val throughput: Long, val profile: Int)

  /**
   * Decides whether a new binding is a language switch on the same video or a new playback that
   * needs a new session.
   */
  override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {

    val wasFirstPlayback = isFirstPlayback
    /**
     * this.currentPlayback is read here, before super.bindPlayback runs, so it is the playback
     * being replaced.
     */
    val lastCompletePlayback =
      if (wasFirstPlayback) {
        null
      } else {
        this.currentPlayback
      }

    /**
     * True only when there was a previous playback with the same video id and a different
     * language; with no previous playback the id comparison is null against an id and so false.
     */
    val isSameAssetAndDifferentLang =
      lastCompletePlayback?.video?.id == currentPlayback.video.id &&
          lastCompletePlayback?.video?.lang != currentPlayback.video.lang

    isFirstPlayback = false
    super.bindPlayback(player, currentPlayback)

    /**
     * A language switch keeps the existing session and poll and only reports the new audio track.
     */
    if (isSameAssetAndDifferentLang) {
      sink?.reportAudioTrack(currentPlayback, playbackPosition, currentPlayback.video.lang.iso6393)
    } else {
      if (lastCompletePlayback != null) {
        // Stops the old poll, reports the end of the previous playback with its own language, and
        // resets the position before the new session starts.
        stateDisposable?.dispose()
        sink?.reportAudioChanged(
          lastCompletePlayback, speed = playbackPosition,
          audioLang = lastCompletePlayback.video.lang.iso6393,
          subtitlesInfo = subtitleTrack)
        playbackPosition = 0
      }
      // A new session is keyed by the playback's sessionId, and its poll interval is chosen from
      // the video's usage.
      val sink = PlaybackSession(eventFactory, analytics, currentPlayback.playback.sessionId)
      this.sink = sink

      startStateObservation(
        currentPlayback.video.usage)
    }
  }

  private fun startStateObservation(assetType: String) {
    stateDisposable = observePlayerState(assetType)
  }

  /**
   * Must run before bindPlayback reports anything useful: it creates the state tracker, registers
   * every listener and subscribes to connection changes for the view model's lifetime.
   */
  override fun bind(
    player: PlayerController,
    playbackType: PlaybackMode,
    viewModel: AnalyticsObserver
  ) {
    super.bind(player, playbackType, viewModel)


    playerStateMapper = PlayerStateTracker(player)

    player.listeners.apply {
      addPlayerListener(playerStateListener)
      addPrepareListener(preparedListener)
      addCompletionListener(completionListener)
      addTrackListener(playbackControlListener)
      addPlayStateListener(bufferingListener)
      addFormatListener(formatListener)
      addSubtitleListener(subtitleListener)
      addSeekListener(seekListener)
      addLoadListener(decoderListener)
    }

    // Held in disposables, which detachViewModel clears.
    connectionTypeInfo.connectionProcessor
      .subscribe { networkInfo ->
        sink?.reportNetworkInfo(currentPlayback, playbackPosition, networkInfo)
      }
      .addTo(disposables)
  }


  /**
   * Periodically reports the player state while the player is active.
   *
   * @param assetType trailers are reported every 30 seconds, everything else every 60 seconds
   */
  private fun observePlayerState(assetType: String): Disposable {

    // Emits every 30 s for trailers and 60 s otherwise, the first tick after one full period;
    // ticks with no player are skipped, and the empty error handler swallows failures.
    return Flowable
        .interval(if (assetType == "trailer") 30L else 60L, TimeUnit.SECONDS)
        .observeOn(appSchedulers.ui3())
        .filter { this@AnalyticsPlugin.player.hasPlayer()}
        .doOnNext {
          val throughput = player.getBitrateEstimate()
          val bitrate = videoFormat?.bitrate ?: 0
          playerState = PlayerState(playbackPosition, throughput, bitrate)
          sink?.reportPlayerState(currentPlayback, playbackPosition,
              throughput, playerStateMapper.getStateName(), bitrate, playbackTimeSeconds())
        }
        .subscribe({}, {})
  }


  /**
   * Ends the view model's binding: stops the poll, removes the listeners and clears playback
   * state.
   */
  override fun detachViewModel() {
    super.detachViewModel()

    // Dispose [observePlayerState] subscription
    stateDisposable?.dispose()

    // Unsubscribe from listeners
    player.unsubscribeFromListeners()

    // Makes the next bindPlayback create a fresh session instead of closing a previous playback.
    isFirstPlayback = true
    sink = null
    playbackPosition = 0
    accumulatedWatchTime = 0
    lastSampleNanos = null
    videoFormat = null
    audioFormat = null
    droppedFrames = 0
    videoDecoderName = null
    subtitleTrack = null
    downloadSession = null
    playerState = null
    // clear rather than dispose, so the same container can take the subscription from the next
    // bind.
    disposables.clear()
  }

  /**
   * call it as part of [onRelease] to unsubscribe from listeners
   */
  private fun PlayerController.unsubscribeFromListeners() {
    // Removes exactly the listener instances that bind added.
    listeners.apply {
      removePlayerListener(playerStateListener)
      removePrepareListener(preparedListener)
      removeCompletionListener(completionListener)
      removeTrackListener(playbackControlListener)
      removePlayStateListener(bufferingListener)
      removeFormatListener(formatListener)
      removeSubtitleListener(subtitleListener)
      removeSeekListener(seekListener)
      removeLoadListener(decoderListener)
    }
  }

  /**
   * Position in seconds; for live events it is measured relative to the event start.
   *
   * @param ms position in ms
   */
  private fun computePositionSeconds(ms: Long): Long {
    // For event usage the position is the wall-clock offset from the event start minus the
    // distance behind the live edge. Example: duration 3,600,000 and ms 3,500,000 give 100,000
    // behind; now minus validFrom of 5,000,000 gives 4,900,000 ms, or 4,900 s.
    if (currentPlayback.video.usage == "event") {
      val now = ShowmaxDate.now
      var streamBeginTime = 0L

      // An unset position counts as being at the live edge.
      val streamTime = if (ms == C.TIME_UNSET) 0L else player.getDurationMs() - ms

      when (currentPlayback.video.assetType) {
        // A missing validFrom returns 0; other asset types keep a begin time of 0, so the result
        // is measured from the epoch.
        AssetType.EVENT -> streamBeginTime = currentPlayback.video.validFrom?.time ?: return 0L
        else -> Unit
      }

      val result = now - streamBeginTime - streamTime

      return TimeUnit.MILLISECONDS.toSeconds(result)
    }
    // Truncates, so 1,999 ms becomes 1 s.
    return TimeUnit.MILLISECONDS.toSeconds(ms)
  }


  /**
   * Buffered duration in whole seconds, or -1 after logging if the player call throws.
   */
  private fun playbackTimeSeconds(): Long {
    return try {
      TimeUnit.MILLISECONDS.toSeconds(player.getBufferedDuration())
    } catch (t: Throwable) {
      LOG.errorWithThrowable("T98163 failed to get buffered duration", t)
      -1L
    }
  }

  /**
   * Divides by 8 for bytes, multiplies by 3,600 for an hour and divides by 1,000,000 for MB, e.g.
   * 5,000,000 gives 2,250 MB/h.
   */
  private fun formatThroughputOf(kbps: Long): String = "${(kbps.toDouble() / 8 * 3600 / 1000 / 1000).toInt()} MB/h"


  private fun formatResolution(videoFormat: Format) = "${videoFormat.width}x${videoFormat.height}"


  fun onNetworkTypeChanged(downstreamBandwidth: Int, upstreamBandwidth: Int, networkType: NetworkType) {
    sink?.reportBandwidthCapping(currentPlayback, playbackPosition, downstreamBandwidth, upstreamBandwidth, networkType)
  }

  /**
   * elapsedRealtime is monotonic, so wall-clock changes during PiP do not skew the duration.
   */
  fun onPipStarted(source: PipSource) {
    pausedAtMs = SystemClock.elapsedRealtime()
    sink?.reportPipSource(source, currentPlayback, playbackPosition)
  }

  /**
   * Duration is truncated to seconds, e.g. 90,500 ms gives 90.
   */
  fun onPipEnded(wasCancelled: Boolean) {
    val startedMs = pausedAtMs ?: return
    val pipDurationSec = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - startedMs)
    pausedAtMs = null
    sink?.reportFocusChange(pipDurationSec, wasCancelled, currentPlayback, playbackPosition)
  }

  /**
   * Builds a failure event and logs it straight to the EventLogger, not through the session, then
   * marks the session failed.
   */
  fun reportError(
    exception: Throwable, assetId: String, playbackType: PlaybackMode, playbackUsage: String?,
    contentUsage: String?, currentAsset: CurrentPlayback?, videoDetails: VideoDetails?,
    isStreamStartWillRetry: Boolean, isLast: Boolean, shouldFailOnStreamLimit: Boolean,
    playbackSession: String? = null, startPositionSeconds: Long = -1L, audioLanguage: String? = null,
    failedStreams: AlreadyFailedStreams? = null
  ) {
    // True only when a retry will happen, this is not the last attempt and the start position is 0
    // or unset (the default is -1).
    val streamStartFailed = isStreamStartWillRetry && !isLast && startPositionSeconds <= 0L

    val errorCode: String
    val message: String
    val cdn: MutableMap<String, Any?>
    // Playback exceptions prefer the cause's message and add codec, DRM or HTTP details; other
    // throwables get only logcat, type name and stack trace.
    if (exception is PlaybackException) {
      errorCode = errorCodeMapper.getFor(exception, currentAsset).code
      message = exception.cause?.message ?: exception.message ?: ""
      cdn = playbackExceptionParams(exception)
    } else {
      errorCode = errorCodeMapper.getFor(exception, currentAsset).code
      message = exception.message ?: ""
      cdn = mutableMapOf(
          "logcat_message" to LogcatReader.readLogs(),
          "type" to exception.simpleNameOf(),
          "stacktrace" to exception.stackTraceToString()
      )
    }
    // Both flags are added to either map, so every failure event carries them.
    cdn["will_be_restarted"] = !isLast
    cdn["failed_to_restarted"] = streamStartFailed

    // Language falls back from the current playback to the video details, then to an empty string.
    val language = currentAsset?.video?.lang?.iso6393
        ?: videoDetails?.lang?.iso6393
        ?: ""

    // With a current playback the failure uses its sessionId, and the audio language falls back to
    // the streaming item's remoteId; otherwise ids, title, usage and asset type come from
    // videoDetails when present, else from the passed values.
    val event =
          if (currentAsset != null) {
            eventFactory.playbackFailure(
                currentAsset.playback.sessionId,
                currentAsset,
                startPositionSeconds,
                message,
                errorCode,
                currentAsset.playback.asset?.originErrorCode,
                language,
                cdn,
                audioLanguage ?: (currentAsset.playback as? DownloadItem.StreamingItem)?.remoteId,
                isStreamStartWillRetry,
                shouldFailOnStreamLimit)
          }
          else {
            eventFactory.assetPlaybackFailure(
              videoDetails?.id ?: assetId,
              videoDetails?.title ?: playbackUsage,
              null,
              null,
              startPositionSeconds,
              message,
              errorCode,
              failedStreams?.originErrorCode,
              language,
              cdn,
              playbackType,
              videoDetails?.usage ?: contentUsage,
              videoDetails?.assetType,
              null,
              audioLanguage,
              isStreamStartWillRetry,
              shouldFailOnStreamLimit,
              playbackSession
            )
          }

    analytics.log(event)
    sink?.markFailed()
  }

  fun reportVolumeChange(volumeChangedData: VolumeChangedData) {
    sink?.reportVolumeChange(currentPlayback, playbackPosition, volumeChangedData)
  }

  /**
   * These methods only forward to the PlaybackClock whose durations the start report reads.
   */
  fun markBufferStarted() {
    playbackStateTracker.markBufferStarted()
  }

  fun markBufferEnded() {
    playbackStateTracker.markBufferEnded()
  }

  fun markVideoStarted() {
    playbackStateTracker.markVideoStarted()
  }

  fun markPlayerStarted() {
    playbackStateTracker.markPlayerStarted()
  }

  fun markPlayerStopped() {
    playbackStateTracker.markPlayerStopped()
  }

  fun resetPlaybackClock() {
    playbackStateTracker.reset()
  }

  /**
   * Type and stack trace come from the cause when there is one; logcat is not read for source-type
   * ExoPlaybackExceptions.
   */
  fun playbackExceptionParams(e: PlaybackException): MutableMap<String, Any?> {
    val cause = e.cause
    val type = cause?.simpleNameOf() ?: e.simpleNameOf()
    val logcatText = if ((e as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) null else LogcatReader.readLogs()
    val m: MutableMap<String, Any?> = mutableMapOf(
      "logcat_message" to logcatText,
      "type" to type,
      "stacktrace" to (cause ?: e).stackTraceToString()
    )
    // For decoder and DRM wrapper exceptions the inner cause is checked first, so a codec, crypto
    // or DRM-state inner cause wins over MediaCodecDecoderException details; a ParserException
    // adds HTTP details only when it converts to an HttpDataSourceException.
    val x: Map<String, Any?>?
    when (cause) {
      is DecoderException,
      is MediaCodecRenderer.DecoderInitializationException,
      is DrmSession.DrmSessionException -> {
        val innerCause = cause?.cause
        x = when {
          innerCause is MediaCodec.CodecException -> codecExceptionParams(innerCause)
          innerCause is MediaCodec.CryptoException -> mapOf("error_code" to innerCause.errorCode)
          innerCause is MediaDrm.MediaDrmStateException -> mapOf("diagnostic_info" to innerCause.diagnosticInfo)
          cause is MediaCodecDecoderException -> mapOf("diagnostic_info" to cause.diagnosticInfo.toString(),
            "codec_info" to cause.codecInfo.toString())
          else -> null
        }
      }
      is MediaCodec.CodecException -> x = codecExceptionParams(cause)
      is MediaCodec.CryptoException -> x = mapOf("error_code" to cause.errorCode)
      is MediaDrm.MediaDrmStateException -> x = mapOf("diagnostic_info" to cause.diagnosticInfo)
      is ParserException -> x = cause.toHttpDataSourceException()?.let { httpExceptionParams(it) }
      is HttpDataSourceException -> x = httpExceptionParams(cause)
      else -> x = null
    }
    // Extra keys are merged into the base map, and its keys differ from logcat_message, type and
    // stacktrace.
    if (x != null) {
      m.putAll(x)
    }
    return m
  }

  /**
   * Records the requested URI and the exception's type value.
   */
  fun httpExceptionParams(e: HttpDataSourceException): Map<String, Any> {
    return mapOf(
      "uri" to e.dataSpec.uri.toString(),
      "http_type" to e.type
    )
  }

  /**
   * Copies the codec's diagnostic string, recoverable and transient flags, and error code.
   */
  fun codecExceptionParams(codecException: MediaCodec.CodecException): Map<String, Any> {
    return mutableMapOf(
      "diagnostic_info" to codecException.diagnosticInfo,
      "is_recoverable" to codecException.isRecoverable, "is_transient" to codecException.isTransient,
      "error_code" to codecException.errorCode
    )
  }


  companion object {
    val LOG = AppLogger("AnalyticsPlugin")
    /**
     * The minimum gap between dropped-frame samples in the player listener.
     */
    private val reportIntervalNanos = TimeUnit.SECONDS.toNanos(30)
  }
}

package com.raltemex.lib.singleplayer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.raltemex.lib.analytics.OkHttpEventListener
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.analytics.governor.FeatureFlagChecker
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.pojo.catalogue.Lineup
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsObserver
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsPlugin
import com.raltemex.lib.singleplayer.plugin.analytics.VolumeChangedData
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayView
import com.raltemex.lib.singleplayer.plugin.autoplay.PlayNextPlugin
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewModel
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewPlugin
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesPlugin
import com.raltemex.lib.singleplayer.plugin.error.ErrorViewModel
import com.raltemex.lib.singleplayer.plugin.expiration.ExpirationViewModel
import com.raltemex.lib.singleplayer.plugin.fastEpg.FastEpgView
import com.raltemex.lib.singleplayer.plugin.lib.PlaybackPlugin
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin
import com.raltemex.lib.singleplayer.plugin.network.NetworkViewModel
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitlesPlugin
import com.raltemex.lib.singleplayer.ui.BandwidthSettingsConfiguration
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.PictureInPictureMode
import com.raltemex.lib.utils.PipSource
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.root.Rootie
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewContract
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.OkHttpClient
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * View model of the player screen: loads the playback of [PlayerData] (preferences, video details,
 * stream, licence), plays it with ExoPlayer through [PlayerController], binds the plugins and
 * saves the resume position.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class PlayerViewModel(
    val assetManager: SinglePlayerRepository,
    val playerManager: PlaybackService,
    val appSchedulers: AppSchedulers,
    private val drmFactory: ModularDrmCallback.Factory,
    private val userSessionStore: UserSessionStore,
    val plugins: PluginMap,
    private val rootie: Rootie,
    private val exoPlayerFactory: ExoPlayerFactory,
    private val bandwidthCapManager: BandwidthCapManager,
    val settingsHelper: SettingsHelper,
    private val drmFallbackHelper: DrmFallbackHelper,
    private val pictureInPictureMode: PictureInPictureMode,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val appEvents: RxAppEvents,
    private val abTestsProvider: AbTestsProvider,
    private val leanbackDetector: UserLeanbackDetector,
    private val featureFlagChecker: FeatureFlagChecker,
    private val eventListenerFactory: OkHttpEventListener.Factory
) : ViewBoundViewModel<SinglePlayerApi>(), ControllerViewModel, ErrorViewModel, ExpirationViewModel,
    NetworkViewModel, AutoplayView, FastEpgView, AnalyticsObserver {

    companion object {
        val LOG = AppLogger("PlayerViewModel")
        const val ENCODING_MPD_CLEAR = "mpd_clear"
        const val ENCODING_MPD_WIDEVINE_MODULAR = "mpd_widevine_modular"
    }

    lateinit var player: PlayerController
    lateinit var data: PlayerData
    var currentPlayback: CurrentPlayback? = null
    var encoding: String = ENCODING_MPD_WIDEVINE_MODULAR
    val isForceSecureLevel3: Boolean get() = drmFallbackHelper.isForceSecureLevel3()

    private val subscriptions = CompositeDisposable()
    private var loading: Disposable? = null
    private var isBuffering = false
    private var networkAllowed = true

    private val httpClient by lazy { OkHttpClient.Builder().eventListenerFactory(eventListenerFactory).build() }

    private inline fun <reified T> plugin(): T? = plugins[T::class] as T?

    val audioLanguages: List<LanguageNetwork> get() = currentPlayback?.video?.availableLang.orEmpty()
    val currentLanguage: LanguageNetwork? get() = currentPlayback?.video?.lang
    val subtitleTracks: List<SubtitleTrack> get() = plugin<SubtitlesPlugin>()?.getTracks().orEmpty()
    val selectedSubtitles: SubtitleTrack? get() = plugin<SubtitlesPlugin>()?.takeIf { currentPlayback != null }?.currentTrack
    val lineups: List<Lineup>? get() = currentPlayback?.video?.lineups
    val seasons: List<AssetNetwork> get() = plugin<EpisodesPlugin>()?.takeIf { currentPlayback != null }?.getSeasons().orEmpty()
    val episodesSeason: String get() = currentPlayback?.video?.season?.toString().orEmpty()

    override fun onCreate(state: Bundle?, arguments: Bundle?) {
        super.onCreate(state, arguments)
        // The activity hands the intent extras first and the saved state second.
        data = SinglePlayerActivity.dataFrom(state) ?: SinglePlayerActivity.dataFrom(arguments)!!
        encoding = if (data.videoUsage == "trailer") ENCODING_MPD_CLEAR else ENCODING_MPD_WIDEVINE_MODULAR
        player = exoPlayerFactory.createPlayer(true)
        player.getListeners().add(PlayerEvents())
        plugins.values.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as PlaybackPlugin<ViewMarker>).bind(player, data.playbackType, this)
        }
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        val position = if (player.isReady) player.getCurrentPosition() else data.progressInMs
        outState.putParcelable("com.raltemex.app.data", data.copy(progressInMs = position))
    }

    override fun onViewAttached(view: SinglePlayerApi) {
        super.onViewAttached(view)
        // On a rooted device the error is shown and the player closes; no playback starts.
        rootie.isRooted()?.let { reason ->
            subscriptions.add(view.showError(DeviceRootedException(reason)).subscribe({ view.closePlayer() }, StopErrorLogger))
            return
        }
        setPluginViews(view)
        view.attachPlayer(player)
        if (currentPlayback == null && loading == null) {
            startPlayback(data)
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        setPluginViews(null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setPluginViews(view: SinglePlayerApi?) {
        plugins.values.forEach { (it as? ViewPlaybackPlugin<ViewContract, *>)?.view = view }
    }

    override fun onCleared() {
        savePosition()
        subscriptions.dispose()
        loading?.dispose()
        player.stop()
        playerManager.release()
        plugins.values.forEach { it.detachViewModel() }
        currentPlayback?.let { assetManager.releaseAsset(it.video.assetId) }
        super.onCleared()
    }

    /**
     * Loads preferences, video details, stream and licence of [playerData] and plays it.
     */
    fun startPlayback(
        playerData: PlayerData,
        failedStreams: AlreadyFailedStreams? = null,
        restarted: Boolean = false,
        startPositionMs: Long? = null,
        source: String = "start"
    ) {
        data = playerData
        loading?.dispose()
        view?.showLoadingBackground()
        plugin<AnalyticsPlugin>()?.run { resetPlaybackClock(); markPlayerStarted() }
        val mode = playerData.playbackType
        val prefsRef = Ref.ObjectRef<PlaybackPreferences?>()
        val videoRef = Ref.ObjectRef<VideoDetails?>()
        loading = assetManager.getPlaybackSource(playerData.assetId, playerData.videoUsage, mode)
            .subscribeOn(appSchedulers.bg3())
            .flatMap { prefs ->
                prefsRef.element = prefs
                if (mode == PlaybackMode.STREAMING) {
                    assetManager.getVideo(prefs.assetId, playerData.videoId,
                        playerData.videoUsage ?: "main", playerData.videoLang ?: prefs.audioLanguage)
                } else {
                    assetManager.getPlaybackInfo(prefs.assetId)
                }
            }
            .flatMap(PlaybackRequester(videoRef, this, mode, failedStreams))
            .observeOn(appSchedulers.ui3())
            .map(PlaybackCreator(null, prefsRef, videoRef, restarted, this))
            .observeOn(appSchedulers.bg3())
            .flatMap { playback -> requestDrm(playback).map { Pair(playback, it) } }
            .observeOn(appSchedulers.ui3())
            .subscribe({ (playback, drm) ->
                loading = null
                plugin<AnalyticsPlugin>()?.markPlayerStopped()
                val start = startPositionMs ?: playerData.progressInMs
                    ?: prefsRef.element?.resumeSeconds?.takeIf { playback.video.usage == "main" }?.let { TimeUnit.SECONDS.toMillis(it) }
                    ?: 0L
                load(playback, drm, start)
                PlaybackLoadedLogger(Unit)
            }, { error ->
                loading = null
                PlaybackErrorHandler(playerData.assetId, playerData.videoId.orEmpty(), mode, this, videoRef,
                    failedStreams, encoding, restarted, source)(error)
            })
    }

    private fun requestDrm(playback: CurrentPlayback): Single<ModularDrmCallback> =
        when (val item = playback.playback) {
            is DownloadItem.OfflineItem -> Single.just(drmFactory.createKeyDrm(item.licenseBytes ?: ByteArray(0)))
            else -> playerManager.requestLicense(playback.video.id, item.packagingTaskId, item.sessionId,
                userSessionStore.current.accessToken.orEmpty())
                .map { drmFactory.createLicenseDrm(it) }
        }

    private fun load(playback: CurrentPlayback, drm: ModularDrmCallback, startPositionMs: Long) {
        val item = playback.playback
        plugin<AnalyticsPlugin>()?.markVideoStarted()
        player.loadMedia(
            Uri.parse(item.uri),
            startPositionMs,
            drm,
            httpClient,
            (item as? DownloadItem.OfflineItem)?.licenseBytes,
            null,
            (item as? DownloadItem.StreamingItem)?.config
        )
        player.applyDataSavingWhenLoaded(bandwidthCapManager.getBandwidthCap())
        view?.run {
            showTitle(playback.video.title, playback.video.subtitle)
            updateAsset(item.type == PlaybackMode.STREAMING && playback.video.usage == "event", playback.isRestarted,
                playback.video.eventLogo, item.type == PlaybackMode.OFFLINE)
            hideLoadingScreen()
        }
        if (!networkAllowed) player.pause()
    }

    /**
     * Stores the resume position of a main video through the repository.
     */
    fun savePosition() {
        val playback = currentPlayback ?: return
        if (playback.video.usage != "main" || !player.isReady) return
        val duration = player.getDurationMs()
        if (duration <= 0L) return
        assetManager.setListener(PlaybackPreferences.ResumeRequest(playback.video.assetId, playback.video.id,
            PlaybackPreferences.ResumeRequest.ResumeTime.fromProgress(player.getCurrentPosition(), duration)))
    }

    fun onStart() {
        if (player.isReady && networkAllowed) player.play()
    }

    fun onStop() {
        savePosition()
        playerManager.pause()
        if (player.isReady) player.pause()
    }

    fun isBuffering() = isBuffering

    fun isPlayingInBackground() = player.isPlaying && pictureInPictureMode.isEnabled()

    fun pausePlayback() {
        savePosition()
        if (player.isReady) player.pause()
    }

    fun resumePlayback() {
        if (player.isReady) player.play() else reloadPlayback()
    }

    fun reloadPlayback() {
        startPlayback(data, restarted = true, source = "reload")
    }

    fun restartPlayer() {
        val position = if (player.isReady) player.getCurrentPosition() else null
        startPlayback(data, restarted = true, startPositionMs = position, source = "restart")
    }

    fun replay() {
        if (player.isReady) {
            player.seekTo(0L)
            player.play()
        } else {
            startPlayback(data, startPositionMs = 0L, source = "replay")
        }
    }

    fun togglePlayPause() {
        if (!player.isReady) return
        if (player.isPlaying) pausePlayback() else player.play()
    }

    fun seekTo(positionMs: Long) {
        if (player.isReady) player.seekTo(positionMs.coerceIn(0L, player.getDurationMs()))
    }

    fun showSeekPreview(scrollPosition: Float, maxPosition: Long) {
        player.scrubbing = true
        view?.onPositionChanged((scrollPosition * maxPosition).toLong())
    }

    fun toggleControls() {
        plugin<PlayNextPlugin>()?.onUserActivity()
    }

    fun skipIntro() {
        val end = currentPlayback?.video?.creditsTiming?.openingCreditsEnd ?: return
        seekTo(TimeUnit.SECONDS.toMillis(end.toLong()))
        plugin<ControllerViewPlugin>()?.dismissSkipIntro()
    }

    fun watchCredits() {
        plugin<PlayNextPlugin>()?.stopAutoplay()
    }

    fun skipAutoplayCountdown() {
        plugin<PlayNextPlugin>()?.markSkipRequested()
    }

    fun playNextIfPlaying() {
        if (player.isPlaying) plugin<PlayNextPlugin>()?.onCurrentAssetRequested()
    }

    fun setAutoplayPaused(paused: Boolean) {
        plugin<PlayNextPlugin>()?.setRecommendationsVisible(paused)
    }

    fun setAutoplayEnabled(enabled: Boolean) {
        plugin<PlayNextPlugin>()?.setCountdownVisible(enabled)
    }

    fun onRecommendationSelected(asset: AssetNetwork) {
        plugin<PlayNextPlugin>()?.onRecommendationSelected(asset)
    }

    fun refreshEpisodes() {
        currentPlayback?.let { playback -> plugin<EpisodesPlugin>()?.bindPlayback(player, playback) }
    }

    fun selectEpisode(selectedSeason: AssetNetwork?, selectedEpisode: AssetNetwork?, preferredBitrate: Int) {
        val episode = selectedEpisode ?: return
        savePosition()
        startPlayback(PlayerData(assetId = episode.id, videoUsage = "main", playbackType = data.playbackType))
    }

    fun selectSubtitles(track: SubtitleTrack) {
        plugin<SubtitlesPlugin>()?.selectTrack(track)
        playerManager.setSubtitleLanguage(track.language)
    }

    fun switchAudioLanguage(language: LanguageNetwork) {
        if (language == currentLanguage) return
        playerManager.setCountry(language.iso6393)
        val position = if (player.isReady) player.getCurrentPosition() else null
        startPlayback(data.copy(videoLang = language.iso6393), startPositionMs = position, source = "language")
    }

    fun buildQualityDialogState(): BandwidthSettingsConfiguration = BandwidthSettingsConfiguration(
        R.array.p1011_bandwidth_capping_entries,
        R.array.p1011_bandwidth_capping_values,
        R.array.player_bandwidth_summaries,
        R.array.player_bandwidth_colors,
        bandwidthCapManager.getBandwidthCap().toString(),
        if (connectionTypeInfo.isMetered()) NetworkType.CELLULAR else NetworkType.WIFI
    )

    fun changeQuality(bitrate: Int, network: NetworkType) {
        bandwidthCapManager.setBandwidthCap(bitrate, network)
        reloadQualitySettings()
    }

    fun reloadQualitySettings() {
        if (player.isReady) player.applyDataSaving(bandwidthCapManager.getBandwidthCap())
    }

    fun isNetworkPlaybackAllowed() = !connectionTypeInfo.isMetered() || settingsHelper.streamingEnabledOnCellular

    fun startWhenNetworkAllows() {
        networkAllowed = plugin<NetworkPlugin>()?.allowPlaybackOnNetwork(isNetworkPlaybackAllowed()) ?: true
        if (networkAllowed) startPlayback(data)
    }

    fun resumeIfNetworkAllows() {
        networkAllowed = plugin<NetworkPlugin>()?.allowPlaybackOnNetwork(isNetworkPlaybackAllowed()) ?: true
        if (networkAllowed) resumePlayback()
    }

    fun acceptContentWarning() {
        resumePlayback()
    }

    fun setVolume(volume: Float) {
        plugin<ControllerViewPlugin>()?.setVolumePercent(volume)
    }

    fun showVolume(volumeChangedData: VolumeChangedData) {
        onVolumeChanged(volumeChangedData)
    }

    fun share(activity: Activity, source: String) {
        val url = currentPlayback?.video?.shareUrl ?: return
        pausePlayback()
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra("source", source)
        }, null))
    }

    /** Marks picture-in-picture as entered from [source] and reports its start. */
    fun onPipStarted(source: PipSource) {
        pictureInPictureMode.setEnabled(true)
        plugin<AnalyticsPlugin>()?.onPipStarted(source)
    }

    /** Leaves picture-in-picture (if entered) and reports how long it lasted. */
    fun onPipEnded(wasCancelled: Boolean) {
        if (pictureInPictureMode.isEnabled()) pictureInPictureMode.setEnabled(false)
        plugin<AnalyticsPlugin>()?.onPipEnded(wasCancelled)
    }

    fun onPipExit(activity: Activity, isRetryable: Boolean) {
        if (pictureInPictureMode.isEnabled()) activity.finish() else if (isRetryable) resumePlayback()
    }

    // ControllerViewModel

    override fun close() {
        plugin<ControllerViewPlugin>()?.dismissSkipIntro()
    }

    override fun onVolumeChanged(volumeChangedData: VolumeChangedData) {
        plugin<AnalyticsPlugin>()?.reportVolumeChange(volumeChangedData)
    }

    // ErrorViewModel

    override fun restartWithPlayback(
        videoId: String,
        languageCodeIso639_1: String,
        usage: String,
        assetType: String,
        contentType: PlaybackMode,
        alreadyFailedStreams: AlreadyFailedStreams?
    ) {
        val position = if (player.isReady) player.getCurrentPosition() else null
        startPlayback(data.copy(videoId = videoId, videoLang = languageCodeIso639_1, videoUsage = usage, playbackType = contentType),
            alreadyFailedStreams, true, position, "error")
    }

    override fun showPlaybackError(
        error: com.google.android.exoplayer2.PlaybackException,
        currentPlayback: CurrentPlayback,
        contentId: String,
        contentType: PlaybackMode,
        videoDetails: VideoDetails,
        primaryLanguage: String,
        contentUsage: String,
        positionSec: Long,
        hasUi: Boolean,
        cdnHostname: String?,
        isFatal: Boolean
    ) {
        LOG.errorWithThrowable("playback error of $contentId at $positionSec s (fatal: $isFatal)", error)
        if (isFatal) {
            view?.showPlaybackErrorDialog(false, false)
        } else {
            view?.showPlaybackErrorDialog(true, false)
        }
    }

    override fun exitPlayback() {
        savePosition()
        view?.finishPlayer()
    }

    // AutoplayView

    override fun loadVideo(
        videoId: String,
        assetId: String?,
        tvSeriesId: String?,
        playbackMode: PlaybackMode,
        title: String?,
        duration: Long?,
        subtitle: String?,
        failedStreams: AlreadyFailedStreams?,
        isLive: Boolean,
        isAutoplay: Boolean
    ) {
        savePosition()
        startPlayback(PlayerData(assetId = assetId ?: videoId, videoId = videoId.takeIf { assetId != null },
            videoUsage = if (isLive) "event" else "main", assetTitle = title, playbackType = playbackMode),
            failedStreams, source = if (isAutoplay) "autoplay" else "next")
    }

    override fun loadVideo2(assetId: String, videoUsage: String, playbackType: PlaybackMode, language: String, startPosition: Long?) {
        savePosition()
        startPlayback(PlayerData(assetId = assetId, videoUsage = videoUsage, videoLang = language, playbackType = playbackType),
            startPositionMs = startPosition, source = "autoplay")
    }

    override fun hide() {
        view?.bindNextEpisodeState(null)
    }

    // FastEpgView

    override fun updateEndTime(endTime: Date) {
        plugin<ControllerViewPlugin>()?.setValidTo(endTime)
    }

    override fun switchChannel(fromChannelId: String, toChannelId: String, assetId: String) {
        startPlayback(PlayerData(assetId = assetId, videoUsage = "event", playbackType = data.playbackType), source = "channel")
    }

    /**
     * Passes player state and position to the view.
     */
    private inner class PlayerEvents : PlayerController.PlayStateListener, PlayerController.PlayerListener,
        PlayerController.CompletionListener {

        override fun onPlayingChanged(isPlaying: Boolean) {
            view?.setPlaybackState(if (isPlaying) SinglePlayerApi.PlaybackState.PLAYING else SinglePlayerApi.PlaybackState.PAUSED)
        }

        override fun onBufferingChanged(isBuffering: Boolean) {
            this@PlayerViewModel.isBuffering = isBuffering
            view?.setLoading(isBuffering)
            view?.setBufferingVisible(isBuffering)
        }

        override fun onPlayerReady(controller: PlayerController) {
            view?.updateProgress(controller.getCurrentPosition(), controller.getDurationMs())
        }

        override fun onCompletion() {
            savePosition()
            view?.setPlaybackState(SinglePlayerApi.PlaybackState.STOPPED)
        }
    }
}

package com.raltemex.lib.singleplayer

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.novoda.noplayer.c_2
import com.novoda.noplayer.f
import com.novoda.noplayer.j
import com.novoda.noplayer.o
import com.novoda.noplayer.q
import com.novoda.noplayer.v
import com.raltemex.lib.drm.widevine.classic.WidevineAssetFactory
import com.raltemex.lib.drm.widevine.classic.WidevineClassicDrm
import com.raltemex.lib.http.Interceptors
import com.raltemex.lib.info.DevicePrefs
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.rx.scheduler.addTo
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException
import com.raltemex.lib.singleplayer.model.AssetInfo
import com.raltemex.lib.singleplayer.model.PlaybackInfo
import com.raltemex.lib.singleplayer.model.PlaybackSession
import com.raltemex.lib.singleplayer.plugin.autoplay.PlayNextPlugin
import com.raltemex.lib.singleplayer.plugin.controller.ControllerViewPlugin
import com.raltemex.lib.singleplayer.plugin.error.ErrorPlugin
import com.raltemex.lib.singleplayer.plugin.lib.PlayerPlugin
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlayerPlugin
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.root.Rootie
import com.raltemex.lib.viewmodel.AbstractViewModel
import com.raltemex.lib.viewmodel.IView
import com.raltemex.lib.viewmodel.IViewModel
import okhttp3.OkHttpClient
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class PlayerViewModel(
        application: Application,
        private val assetManager: AssetRepository,
        private val playerManager: PlayerManager,
        private val appSchedulers: AppSchedulers,
        private val devicePrefs: DevicePrefs,
        private val drmCallbackProvider: Provider<DrmCallback>,
        private val widevineAssetFactory: WidevineAssetFactory,
        private val plugins: PluginRegistry,
        private val drmFallbackHelper: DrmFallbackHelper,
        private val rootie: Rootie,
        private val noPlayerFactory: NoPlayerFactory,
) : AbstractViewModel(application), PlaybackControls {

    private lateinit var player: f
    private lateinit var drmCallback: DrmCallback
    private lateinit var encoding: String
    private var playbackSession: PlaybackSession? = null
    private lateinit var extras: Bundle
    private val subscriptions = CompositeSubscription()

    override fun onViewAttached(view: IView) {
        view as PlayerView
        super.onViewAttached(view)

        // On a rooted device the view closes once the error emits. Plugins never receive the view
        // and no player is attached.
        val rootError = rootie.isRooted()
        if (rootError != null) {
            view.showError(DeviceRootedException(rootError))
                    .subscribe { view.close() }
            return
        }

        // An unchecked cast hands the view to every view-bound plugin. onViewDetached clears it.
        plugins.forEach { (_, plugin) ->
            if (plugin is ViewPlayerPlugin<*, *>) {
                (plugin as ViewPlayerPlugin<IView, IViewModel>).view = view
            }
        }

        view.attachPlayer(player)
        retryIfConnected()
    }

    override fun initialize(extras: Bundle?, savedState: Bundle?) {
        super.initialize(extras, savedState)

        // A saved state replaces the launch extras entirely. The extras!! throws when both bundles
        // are null.
        this.extras = savedState ?: extras!!

        com.novoda.noplayer.internal.c.b_2.a()
        setUpPlayer()
    }

    private fun setUpPlayer() {
        // Skipped on the first call, when player is not yet set. On later calls the old player and
        // its plugins are released first.
        if (this::player.isInitialized) {
            releasePlayer()
        }

        // Trailers always use clear MPD. Other usages use Widevine modular only when the device
        // prefers it and the fallback helper doesn't force classic.
        encoding = if (extras.getString("com.raltemex.app.video.usage", null) == "trailer") {
            ENCODING_MPD_CLEAR
        } else {
            if (devicePrefs.preferWidevineModular() && !drmFallbackHelper.isForceClassic()) {
                ENCODING_MPD_WIDEVINE_MODULAR
            } else {
                ENCODING_WIDEVINE_CLASSIC
            }
        }
        // Each player gets its own callback, so a modular licence goes to the callback this player
        // was built with.
        drmCallback = drmCallbackProvider.get()

        player = noPlayerFactory.createPlayer(encoding, drmCallback)
        // Every registered plugin is cast to PlayerPlugin, so one that isn't a PlayerPlugin throws
        // ClassCastException.
        plugins.forEach { (_, plugin) -> (plugin as PlayerPlugin<IViewModel>).attach(player, this) }
        (view as PlayerView?)?.attachPlayer(player)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        // With no loaded asset, the incoming extras are copied instead, so a restore before
        // loading finishes still knows what to play. The progressMs key is never copied, so a
        // restored model resumes from the saved server position.
        playbackSession?.asset.also { asset: AssetInfo? ->
            if (asset == null) {
                extras.run {
                    outState.putString("com.raltemex.app.asset.id", getString("com.raltemex.app.asset.id"))
                    outState.putString("com.raltemex.app.asset.title", getString("com.raltemex.app.asset.title"))
                    outState.putString("com.raltemex.app.video.id", getString("com.raltemex.app.video.id"))
                    outState.putString("com.raltemex.app.video.usage", getString("com.raltemex.app.video.usage"))
                    outState.putString("com.raltemex.app.video.lang", getString("com.raltemex.app.video.lang"))
                }
            } else {
                outState.putString("com.raltemex.app.asset.id", asset.assetIdentifier)
                outState.putString("com.raltemex.app.asset.title", asset.assetTitle)
                outState.putString("com.raltemex.app.video.id", asset.videoId)
                outState.putString("com.raltemex.app.video.usage", asset.usage)
                outState.putString("com.raltemex.app.video.lang", asset.lang)
            }
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        plugins.forEach { (_, plugin) ->
            if (plugin is ViewPlayerPlugin<*, *>) {
                (plugin as ViewPlayerPlugin<IView, IViewModel>).view = null
            }
        }
    }

    override fun startPlayback(assetId: String, id: String, type: String, lang: String) {
        // Always builds a fresh player, so the encoding is re-chosen for the new asset.
        setUpPlayer()
        startPlaybackFor(assetId, id, type, lang)
    }

    /**
     * Reloads video if connected to the network.
     */
    fun retryIfConnected() {
        // A full reload happens only when player.l() is false and the connection check passes.
        if (player.l().not()) {
            if ((plugins[NetworkPlugin::class] as NetworkPlugin).checkConnection()) {
                startPlaybackFromExtras() // full reload
            }
        }
    }

    /**
     * Starts playback from extras.
     */
    fun startPlaybackFromExtras() {
        // Only the asset id gets a default. Null video id, usage and language are resolved in
        // startPlaybackFor.
        val assetId = extras.getString("com.raltemex.app.asset.id", "unknown_without_asset_id")
        val videoId = extras.getString("com.raltemex.app.video.id")
        val usage = extras.getString("com.raltemex.app.video.usage")
        val language = extras.getString("com.raltemex.app.video.lang")
        // A missing key reads as -1 and becomes null, so playback falls back to the saved server
        // position.
        val progressMs = extras.getLong("com.raltemex.app.video.progressMs", -1L).takeIf { it >= 0 }
        startPlaybackFor(assetId, videoId, usage, language, progressMs)
    }

    fun retryIfNetworkAvailable() {
        if ((plugins[NetworkPlugin::class] as NetworkPlugin).checkConnection()) {
            resumeIfReady()
        }
    }

    /**
     * Unpauses the player if is in right state. If the player is not in the right state, nothing is done.
     */
    fun resumeIfReady() {
        if (player.l()) {
            if (player.m()) {
                // already playing
            } else {
                player.b() // resume
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pending playback chains are cancelled before the player is released.
        subscriptions.unsubscribe()
        releasePlayer()
    }

    /**
     * Reports the playback position of a main video for saving and pauses the player.
     */
    fun savePlaybackProgress() {
        playbackSession?.asset?.let { asset ->
            if (asset.usage == "main") {
                // Language stays null when player.l() is false, when the k() result fails b(), or
                // when the entry is v.FORCED.
                val language: String? = if (player.l()) {
                    player.k()
                            .takeIf { it.b() }
                            ?.d()
                            ?.takeIf { it.c() != v.FORCED }
                            ?.a()
                } else {
                    null
                }

                // Both values are in milliseconds. The fallback converts durationInSec, e.g. 3600
                // s becomes 3600000 ms.
                val progress = if (player.l()) {
                    player.n() to player.o()
                } else {
                    (plugins[ControllerViewPlugin::class]
                            as ControllerViewPlugin).run { position to TimeUnit.SECONDS.toMillis(asset.durationInSec.toLong()) }
                }

                // A total of zero makes this Infinity (marked watched) for a positive position, or
                // NaN (not marked) for a zero position.
                if (progress.first.toFloat() / progress.second > 0.95f) {
                    playerManager.markAsWatched()
                }
                val watchedThrough = progress.first.toFloat() / progress.second
                // positions close to the start or the end are saved as zero
                val positionInfo = if (watchedThrough >= 0.05f && watchedThrough <= 0.95f) {
                    PlaybackInfo.Position(TimeUnit.MILLISECONDS.toSeconds(progress.first), watchedThrough)
                } else {
                    PlaybackInfo.Position(0L, 0.0f)
                }
                assetManager.saveProgress(
                        PlaybackInfo.Progress(asset.assetIdentifier, asset.videoId, language, positionInfo))
            }
        }
        // Runs even when there is no session or the asset isn't a main video.
        if (player.m()) {
            player.c()
        }
    }

    fun seekTo(position: Long) {
        if (player.l()) {
            // For example, -500 becomes 0 and anything past o() becomes o(). Nothing happens while
            // player.l() is false.
            val clampedPosition = when {
                (position > player.o()) -> player.o()
                (position < 0) -> 0L
                else -> position
            }

            player.b(clampedPosition)
        }
    }

    override fun getPosition(): Long =
        if (player.l()) {
            player.n()
        } else {
            (plugins[ControllerViewPlugin::class] as ControllerViewPlugin).position
        }

    /**
     * Loads the asset and its playback, requests the licence and starts the player.
     */
    override fun startPlaybackFor(assetId: String, videoId: String?, usage: String?, language: String?,
                                  progressMs: Long?, sessionId: String?) {
        (plugins[ControllerViewPlugin::class] as ControllerViewPlugin).let { controller ->
            controller.view?.reset()
        }

        // Later stages read these captured values, hence the !! there. They are set before any
        // later stage runs.
        var playbackPositionInfo: PlaybackInfo? = null
        var assetInfo: AssetInfo? = null

        // A null language falls back to the playback info's language, and a null usage becomes
        // "main".
        assetManager.getPlaybackInfo(assetId)
                .subscribeOn(appSchedulers.background())
                .flatMap {
                    playbackPositionInfo = it
                    assetManager.getAsset(
                            assetId, videoId, language
                                    ?: it.language, usage
                            ?: "main")
                            .subscribeOn(appSchedulers.background())
                }
                .flatMap {
                    assetInfo = it
                    playerManager.getPlayback(it, encoding)
                }
                .observeOn((appSchedulers.ui()))
                .map {
                    // Reloading the same asset keeps the previous session id. The !! throws if
                    // that id is null.
                    val currentAssetId = playbackSession?.asset?.assetIdentifier
                    if (currentAssetId != null && currentAssetId == assetInfo?.assetIdentifier) {
                        it.copy(sessionId = playbackSession?.encoding?.sessionId!!)
                    } else {
                        it
                    }
                }
                .doOnNext {
                    // An explicit sessionId argument overrides the one from the playback info.
                    // Plugins receive the session before any licence is requested.
                    playbackSession = PlaybackSession(
                            assetInfo!!,
                            it,
                            sessionId ?: playbackPositionInfo!!.sessionId,
                            player.g())
                    plugins.forEach { (_, plugin) ->
                        plugin.setPlayback(player, playbackSession!!)
                    }
                }
                .observeOn(appSchedulers.background())
                .flatMap {
                    playerManager.getLicenceRequest(assetInfo!!, it)
                }
                .observeOn((appSchedulers.ui()))
                .doOnNext {
                    // Clear encodings need no licence step.
                    when (playbackSession!!.encoding.encoding) {
                        ENCODING_WIDEVINE_CLASSIC -> {
                            with(widevineAssetFactory.create(
                                    playbackSession!!.encoding.url,
                                    playerManager.drmUserData(),
                                    it.licence)) {
                                // The classic asset is registered before the URI reaches the
                                // player.
                                WidevineClassicDrm(
                                        getApplication<Application>() as Context,
                                        null
                                ).register(this)
                            }
                        }
                        ENCODING_MPD_WIDEVINE_MODULAR -> {
                            drmCallback.onLicenceRequest(it)
                        }
                    }
                }
                .observeOn((appSchedulers.ui()))
                .subscribe({
                    player.a(Uri.parse(playbackSession!!.encoding.url),
                            j()
                                    .a(OkHttpClient.Builder()
                                            .addInterceptor(Interceptors.create())
                                            .build())
                                    .a(c_2.DASH)
                                    .a()
                    )

                    var startPosition = 0L
                    // Trailers always start at zero. Otherwise progressMs wins over the saved
                    // seconds, e.g. 90 s becomes 90000 ms.
                    if (playbackSession!!.asset.usage != "trailer") {
                        startPosition = progressMs ?: TimeUnit.SECONDS.toMillis(playbackPositionInfo!!.playbackPositionSec)

                        // The early b() call is made only for EXO_PLAYER. The listener below
                        // passes startPosition for every player type.
                        if (player.g().a() == q.EXO_PLAYER) {
                            player.b(startPosition)
                        }
                    }

                    player.a().a(object : f.k {
                        override fun a(state: o) {
                            player.a(startPosition)
                        }
                    })
                }, { error ->
                    val network = plugins[NetworkPlugin::class] as NetworkPlugin

                    // Online failures are logged with both ids and shown through ErrorPlugin.
                    // Offline failures show the network error, and only if a view is attached.
                    if (network.isOnline()) {
                        (plugins[ErrorPlugin::class] as ErrorPlugin).let { errorPlugin ->
                            errorPlugin.logger.log("AssetId: $assetId, videoId: $videoId\n${ErrorPlugin.describe(error)}")
                            ErrorPlugin.showError(errorPlugin, error)
                        }
                        return@subscribe
                    }

                    (view as PlayerView?)?.showNetworkError()
                })
                .addTo(subscriptions)
    }

    override fun onNextEpisodeRequested() {
        (plugins[PlayNextPlugin::class] as PlayNextPlugin).playNext()
    }

    override fun onIntroSkipRequested() {
        playbackSession?.asset?.run {
            // Seconds are converted to milliseconds, and seekTo clamps the result.
            intro?.end?.let { introEnd ->
                seekTo(TimeUnit.SECONDS.toMillis(introEnd.toLong()))
            }
        }
    }

    private fun releasePlayer() {
        if (player.m()) {
            player.d()
        }
        player.e()
        plugins.forEach { (_, plugin) -> plugin.release() }
    }

    companion object {
        const val ENCODING_MPD_CLEAR = "mpd_clear"
        const val ENCODING_MPD_WIDEVINE_MODULAR = "mpd_widevine_modular"
        const val ENCODING_WIDEVINE_CLASSIC = "widevine_classic"
    }
}

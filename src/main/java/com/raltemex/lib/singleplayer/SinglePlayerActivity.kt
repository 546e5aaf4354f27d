/*
 * Hosts playback of one video and the overlays around it. onCreate inflates either the TV or the
 * mobile controller, then wires the track, bandwidth, warning and loading views to callbacks that
 * forward to PlayerViewModel. The SinglePlayerApi overrides are the path back in: they update the
 * controller and the overlays. attachPlayer binds a player to playerView and installs the
 * controller's playback actions. ControllerCallbacks is a second route from the controller into
 * the same view model calls. Overlays fade their alpha over 200 ms while visibility changes in the
 * animation's start or end action, and most user actions are also sent to analytics.
 */
package com.raltemex.lib.singleplayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.snackbar.Snackbar
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.pojo.catalogue.LanguageNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.singleplayer.plugin.analytics.VolumeChangedData
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.ui.AudioSubtitlesTracksSelectionView
import com.raltemex.lib.singleplayer.ui.BandwidthSettingsView
import com.raltemex.lib.singleplayer.ui.ConsentWarningView
import com.raltemex.lib.singleplayer.ui.ContentWarningView
import com.raltemex.lib.singleplayer.ui.KeyEventDispatcher
import com.raltemex.lib.singleplayer.ui.KeyEventResolver
import com.raltemex.lib.singleplayer.ui.controller.PlaybackController
import com.raltemex.lib.singleplayer.ui.controller.PlayerController
import com.raltemex.lib.singleplayer.ui.controller.mobile.MobileControllerView
import com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.VideoQualityActionSheetView
import com.raltemex.lib.singleplayer.ui.fullscreen.SystemUiHider
import com.raltemex.lib.singleplayer.ui.loadingscreen.LoadingScreenView
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.singleplayer.util.PipSupport
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.PictureInPictureMode
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.isVisible
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Activity that plays a single video and hosts its controls.
 */
open class SinglePlayerActivity : ViewModelActivity<PlayerViewModel>(), SinglePlayerApi {

    companion object {
        /**
         * Intent from which [SinglePlayerActivity] can be started.
         */
        fun intentFor(context: Context, data: PlayerData) =
            Intent(context, SinglePlayerActivity::class.java).apply {
                // NEW_TASK lets the intent be started from a non-activity context. CLEAR_TOP
                // removes any activities above an existing instance of this player in the task
                // instead of stacking a second player on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // This extra key must match the one dataFrom reads, so passing the intent's extras
                // bundle to dataFrom returns this PlayerData.
                putExtra("com.raltemex.app.data", data)
            }

        /**
         * Reads the [PlayerData] stored in the given bundle.
         */
        fun dataFrom(savedInstanceState: Bundle?) = savedInstanceState?.getParcelable<PlayerData>("com.raltemex.app.data")
    }

    override val name: String? get() = "Player"

    override fun getViewModelClass() = PlayerViewModel::class.java

    @Inject lateinit var playerManager: PlaybackService
    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var userSessionStore: UserSessionStore
    @Inject lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory
    @Inject lateinit var pictureInPictureHelper: PipSupport
    @Inject lateinit var abTestsProvider: AbTestsProvider

    /**
     * Built lazily by setConnectionLostVisible on the first request to show it, then reused for
     * every later show and dismiss.
     */
    private var snackbar: Snackbar? = null
    /**
     * Created once by showMessage and added to the controller view. Other code can read it, but
     * only this class assigns it.
     */
    var messageText: TextView? = null
        private set
    /**
     * Inflated in onCreate from the TV or the mobile stub, so it must not be read before onCreate
     * has run.
     */
    lateinit var controllerView: PlayerController
    lateinit var loadingScreenView: LoadingScreenView
    lateinit var bandwidthSettingsView: BandwidthSettingsView
    lateinit var dialogCreator: DialogCreator

    lateinit var contentWarningView: ContentWarningView
    lateinit var consentWarningView: ConsentWarningView
    lateinit var audioSubtitlesTracksView: AudioSubtitlesTracksSelectionView
    private lateinit var playerView: StyledPlayerView
    private lateinit var bufferingIndicator: ProgressBar

    private lateinit var fullscreenHandler: SystemUiHider
    private lateinit var interactionHandler: KeyEventDispatcher
    @Inject lateinit var errorHandler: PlayerErrorResolver
    @Inject lateinit var userLeanbackDetector: UserLeanbackDetector
    @Inject lateinit var episodesController: EpisodesController
    @Inject lateinit var recommendationsController: RecommendationsController
    @Inject lateinit var singlePlayerTag: SinglePlayerTag
    @Inject lateinit var pipMode: PictureInPictureMode

    /**
     * Locks the screen to landscape, in either direction according to the device sensor.
     */
    override val requestedOrientationValue: Int? get() = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

    override fun shouldSkipExit() = true

    fun exit() {
        finish()
    }

    /**
     * Hook for subclasses. Returning true makes onStart, onPause, onResume, onStop and
     * onBackPressed skip their view model work and exit logging, while the framework methods are
     * still called.
     */
    open fun shouldSkipLifecycle(): Boolean = false

    override fun closePlayer() {
        finish()
    }

    override fun finishPlayer() {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Fills every @Inject field before super.onCreate and before any of them is read below,
        // such as userLeanbackDetector when the controller stub is chosen.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_base)

        // Initialize UI views.
        playerView = findViewById(R.id.player_view)
        contentWarningView = findViewById(R.id.contentWarning)
        consentWarningView = findViewById(R.id.consentWarning)
        // Only one of the two stubs is inflated: the TV layout when leanback is detected,
        // otherwise the mobile one. The result is cast to PlayerController, so both layouts must
        // inflate a view that implements it.
        controllerView = findViewById<ViewStub>(
            if (userLeanbackDetector.isLeanback()) R.id.controller_stub_tv else R.id.controller_stub_mobile
        ).inflate() as PlayerController
        loadingScreenView = findViewById(R.id.loadingScreenView)
        audioSubtitlesTracksView = findViewById(R.id.audioSubtitlesTracksSelection)
        // The close button of this overlay, and of the bandwidth overlay below, is hidden when
        // leanback is detected.
        audioSubtitlesTracksView.setCloseButtonGone(userLeanbackDetector.isLeanback())
        bandwidthSettingsView = findViewById(R.id.bandwidthSettings)
        bandwidthSettingsView.setCloseButtonGone(userLeanbackDetector.isLeanback())
        bufferingIndicator = findViewById(R.id.loadingNew)
        // SRC_IN keeps the spinner's shape but paints it white.
        bufferingIndicator.indeterminateDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN)

        // Now init some helpers..
        dialogCreator = DialogCreator(this, baseDialogBuilderFactory, pipMode, schedulers)

        // Now wire the views to the UI.
        with (controllerView) {
            setEpisodesController(episodesController)
            setRecommendationsController(recommendationsController)
            // The controller's back logs the exit with flags (true, false). The loading screen's
            // back passes (true, true), and system back passes false plus whether the loading
            // screen is visible.
            backAction = {
                logScreenExit(true, false)
                finish()
            }
            shareAction = { shareVideo() }
            setPipToggleVisible(false)
            setLeanbackDetector(userLeanbackDetector)
            // Share is offered only when the download-logging test flag is off.
            setIsShareEnabled(!abTestsProvider.isDownloadLoggingEnabled)
        }

        with (loadingScreenView) {
            leanbackDetector = userLeanbackDetector
            setupBackButton()
            backAction = {
                logScreenExit(true, true)
                finish()
            }
        }

        with (bandwidthSettingsView) {
            leanbackDetector = userLeanbackDetector
        }

        with (audioSubtitlesTracksView) {
            leanbackDetector = userLeanbackDetector
        }

        // Works on the root content view. onWindowFocusChanged calls it to hide the system bars.
        fullscreenHandler = SystemUiHider(findViewById(android.R.id.content))
        // Key events the controller does not consume come here. It receives every overlay that can
        // take focus, so it can route keys to whichever one is shown.
        interactionHandler = KeyEventDispatcher(
            this, controllerView, audioSubtitlesTracksView, bandwidthSettingsView, KeyEventResolver(), userLeanbackDetector, consentWarningView
        )

        // Choosing an audio track switches the language, fades the overlay out and notifies the
        // controller. Unlike the subtitle and cancel paths, this path does not call
        // resumePlayback.
        audioSubtitlesTracksView.setOnAudioTrackSelectedAction { language ->
            switchAudioLanguage(language)
            hideAudioSubtitles()
            controllerView.onDetached()
        }

        audioSubtitlesTracksView.setOnSubtitlesTrackSelectedAction { track ->
            selectSubtitles(track)
            viewModel.resumePlayback()
            hideAudioSubtitles()
            controllerView.onDetached()
        }

        audioSubtitlesTracksView.onCancelAction = {
            viewModel.resumePlayback()
            hideAudioSubtitles()
            controllerView.onDetached()
        }

        // Overlays start fully transparent and gone, so their show methods fade them in from alpha
        // 0.
        audioSubtitlesTracksView.alpha = 0.0f
        audioSubtitlesTracksView.setGone()

        // The bitrate arrives as a string and is parsed in changeQuality. After the change, the
        // bandwidth dot is redrawn from a newly built quality state.
        bandwidthSettingsView.onItemSelected = { bitrate, network ->
            changeQuality(bitrate, network)
            hideBandwidthSettings()
            controllerView.onDetached()
            controllerView.setBandwidthDot(viewModel.buildQualityDialogState())
        }

        // The initial dot and the visibility of the settings entry come from the view model at
        // creation. refreshQualitySettings and onItemSelected update the dot later.
        controllerView.setBandwidthDot(viewModel.buildQualityDialogState())
        controllerView.setBandwidthSettingsVisible(viewModel.isNetworkPlaybackAllowed())
        bandwidthSettingsView.onCancelAction = {
            logAction("DismissSettings")
            viewModel.resumePlayback()
            hideBandwidthSettings()
            controllerView.onDetached()
        }

        bandwidthSettingsView.alpha = 0.0f
        bandwidthSettingsView.setGone()

        // Toggles the mode and returns true when the new mode is zoom. Example: with mode FIT,
        // isZoom is true, "ZoomIn" is logged, the mode becomes ZOOM and true is returned. Any mode
        // other than FIT switches to FIT and returns false.
        controllerView.resizeAction = {
            val isZoom = playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT

            if (isZoom) logAction("ZoomIn") else logAction("ZoomOut")
            playerView.resizeMode = if (isZoom) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT

            isZoom
        }

        // A pinch toward the mode already in use returns early. Repeated pinches in one direction
        // therefore neither reassign the mode nor send duplicate analytics.
        controllerView.pinchAction = pinch@{ isZoomIn, velocity ->
            val newMode = if (isZoomIn) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
            if (playerView.resizeMode == newMode)
                return@pinch

            playerView.resizeMode = newMode

            val action = when (isZoomIn) {
                true -> "PinchZoomIn"
                false -> "PinchZoomOut"
            }

            // Analytics is sent only when label is non-null, with the pinch velocity attached as
            // an extra.
            label?.let {
                genericAnalyticsHelper.trackScreenInteract(it, action, mapOf<String, Any>("pinch_velocity" to velocity))
            }
        }

        // ControllerCallbacks is an inner class, so it reads this activity's view model and views
        // directly.
        controllerView.setMediaPlayer(ControllerCallbacks())

        // Controls start hidden. onResume shows them if playback is buffering.
        controllerView.hideControls()
    }

    /**
     * Handlers are tried in order and short-circuit: the controller, then the overlay dispatcher,
     * then the framework. The first one to return true consumes the event, and later ones never
     * see it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return controllerView.handleKeyEvent(event) || interactionHandler.dispatchKeyEvent(event) || super.dispatchKeyEvent(
            event
        )
    }

    public override fun onStart() {
        super.onStart()
        if (!shouldSkipLifecycle()) {
            // Paired with viewModel.onStop in onStop.
            viewModel.onStart()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (!shouldSkipLifecycle()) {
            // Playback pauses whenever the activity leaves the foreground, including when another
            // activity only partly covers it.
            viewModel.pausePlayback()
        }
    }

    public override fun onResume() {
        super.onResume()

        if (!shouldSkipLifecycle()) {
            // Controls are shown on return only when the view model reports buffering.
            if (viewModel.isBuffering()) {
                controllerView.showControls()
            }
        }
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus comes back, for example after a dialog closes, the system bars are
        // hidden again.
        if (hasFocus) {
            fullscreenHandler.hideSystemUi()
        }
    }

    public override fun onStop() {
        // The view model is stopped before super.onStop runs, the reverse of the order used in
        // onStart.
        if (!shouldSkipLifecycle()) {
            viewModel.onStop()
        }
        super.onStop()
    }

    public override fun onBackPressed() {
        if (!shouldSkipLifecycle()) {
            // Logged before super.onBackPressed, which finishes the activity. The second flag
            // records whether the user left from the loading screen.
            logScreenExit(false, loadingScreenView.isVisible())
        }
        super.onBackPressed()
    }

    override fun reset() {
        controllerView.reset()
    }

    override fun setControlsVisible(visible: Boolean) {
        if (visible) controllerView.showControls() else controllerView.hideControls()
    }

    override fun updateAsset(isLive: Boolean, isStartOver: Boolean, eventLogoData: EventLogoData?, isCatchup: Boolean) {
        controllerView.updateAsset(isLive, isStartOver, eventLogoData, isCatchup)
    }

    override fun showTitle(title: String, subTitle: String?) {
        controllerView.showTitle(title, subTitle)
    }

    override fun updateProgress(position: Long, duration: Long) {
        controllerView.updateProgress(position, duration)
    }

    /**
     * Hides the controls and bandwidth settings, then fades in only the loading screen's
     * background. setVisible runs in the start action, so the view is visible while its alpha
     * rises.
     */
    override fun showLoadingBackground() {
        controllerView.hideControls()
        bandwidthSettingsView.setGone()
        loadingScreenView.showBackgroundOnly()
        loadingScreenView.animate().setDuration(200L).alpha(1.0f).withStartAction { loadingScreenView.setVisible() }
    }

    /**
     * Also hides both warning views before the loading content fades in, so a warning from an
     * earlier attempt does not stay on screen.
     */
    override fun showLoadingScreen(showContentWarning: Boolean, warningText: String?, title: String, countdownText: String?, imageData: EventLogoData?) {
        controllerView.hideControls()
        contentWarningView.setGone()
        consentWarningView.setGone()

        loadingScreenView.showContent(showContentWarning, warningText, title, countdownText, imageData)
        loadingScreenView.animate().setDuration(200L).alpha(1.0f).withStartAction { loadingScreenView.setVisible() }
    }

    /**
     * HD capping is checked in the end action, only after the fade to alpha 0 has finished and the
     * screen is gone.
     */
    override fun hideLoadingScreen() {
        controllerView.onDetached()
        loadingScreenView.animate().setDuration(200L).alpha(0.0f).withEndAction {
            loadingScreenView.setGone()
            applyHdCapping()
        }
    }

    /**
     * The dialog's only action closes the player.
     */
    override fun showNoInternetError() {
        dialogCreator.showMessageDialog(
            getString(R.string.error_no_internet_title),
            getString(R.string.error_no_internet_message),
            onPositive = { finish() }
        )
    }

    /**
     * The snackbar is created only on the first request to show it. Hiding it before it exists
     * does nothing, because of the safe calls. LENGTH_INDEFINITE keeps it on screen until it is
     * dismissed here.
     */
    override fun setConnectionLostVisible(visible: Boolean) {
        if (snackbar == null && visible) {
            snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.network_lost, Snackbar.LENGTH_INDEFINITE)
        }

        if (visible) snackbar?.show() else snackbar?.dismiss()
    }

    /**
     * Replaces the loading screen with the content warning and its text.
     */
    override fun showContentWarning(warning: String) {
        loadingScreenView.setGone()
        contentWarningView.setVisible()
        contentWarningView.setText(warning)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes of the screens asking whether playback may use the current network.
        when (requestCode) {
            // Each request code maps to a different view model call: one starts playback and the
            // other resumes it. The result code is not checked here.
            45655 -> viewModel.startWhenNetworkAllows()
            45656 -> viewModel.resumeIfNetworkAllows()
        }
    }

    // Plugin view calls, passed on to the screen's own members.

    override fun play() = viewModel.resumePlayback()

    /**
     * fromCallable defers the lifecycle check until subscription, so the value reflects the state
     * at that moment, not when observeReady was called.
     */
    override fun observeReady(): Single<Boolean> = Single.fromCallable { isAtLeastResumed() }

    override fun stopPlayback() = controllerView.stopPlayback()

    override fun showTitle(title: String) = showTitle(title, null)

    override fun showAssetTitles(subtitle: String, title: String) = showTitle(title, subtitle)

    override fun showMetadata(name: String, description: String, rating: String, tag: String, premierDate: String) =
        showTitle(name, description)

    /**
     * Shows both titles, then updates the controller with isEvent as the live flag and with
     * start-over and catch-up both off.
     */
    override fun showAssetInfo(isEvent: Boolean, assetName: String, assetSubtitle: String, title: String, logo: EventLogoData?) {
        showTitle(assetName, assetSubtitle)
        updateAsset(isEvent, false, logo, false)
    }

    /**
     * Only show = true acts, by revealing the controls; show = false changes nothing here.
     */
    override fun showSkipIntro(isEvent: Boolean, isEventChannel: Boolean, logo: EventLogoData?, show: Boolean) {
        if (show) controllerView.showControls()
    }

    override fun setPlayerState(playerState: SinglePlayerApi.PlaybackState) = setPlaybackState(playerState)

    /**
     * true maps to PAUSED and false to PLAYING. setPaused routes through here.
     */
    override fun setPaused2(paused: Boolean) =
        setPlaybackState(if (paused) SinglePlayerApi.PlaybackState.PAUSED else SinglePlayerApi.PlaybackState.PLAYING)

    override fun setPaused(paused: Boolean) = setPaused2(paused)

    /**
     * The argument order is swapped: this API takes duration first, while updateProgress takes
     * position first.
     */
    override fun showDurationTime(durationMs: Long, positionMs: Long) = updateProgress(positionMs, durationMs)

    override fun seekTo2(position: Long) = onPositionChanged(position)

    override fun showPlaybackStarted() = hideLoadingScreen()

    /**
     * The flag is inverted: ready true means loading false.
     */
    override fun setPlaybackReady(ready: Boolean) = setLoading(!ready)

    override fun setCreditsVisible(isVisible: Boolean) {
        // Only hiding acts, clearing the next-episode state by binding null.
        if (!isVisible) bindNextEpisodeState(null)
    }

    override fun showLiveBehindPrompt() = controllerView.showControls()

    override fun onStateChanged(state: AutoplayState?) = bindNextEpisodeState(state)

    override fun showFatalError() = finish()

    override fun showError(exception: Throwable, currentPlayback: CurrentPlayback?) = handleError(exception, currentPlayback)

    /**
     * Same check as isAtLeastResumed, so visible means the lifecycle is at RESUMED.
     */
    override val isVisible: Boolean
        get() = isAtLeastResumed()

    override fun showConnectionLost() = setConnectionLostVisible(true)

    override fun hideConnectionWarning() = setConnectionLostVisible(false)

    /**
     * Passes three actions: resume playback, enable downloads on the playback service using
     * wasNetworkChange, and finish. Which button triggers which action is decided by
     * DialogCreator.
     */
    override fun showMeteredWarning(allowPlayback: Boolean, wasNetworkChange: Boolean) =
        dialogCreator.showPlayerNetworkDialog(allowPlayback, { viewModel.resumePlayback() },
            { playerManager.setDownloadsEnabled(this, wasNetworkChange) }, { finish() })

    override fun onAnalyticsEvent(event: String) = logAction(event)

    override fun close() = closePlayer()

    override fun setEpisodesVisible(visible: Boolean) = setEpgVisible(visible)

    override fun setThumbnailsLoader(bifLoader: BifLoader?) {
        controllerView.setThumbnailsLoader(bifLoader)
    }

    /**
     * Must run after onCreate, since it uses playerView and controllerView. It binds the player to
     * the view and installs the controller's playback actions.
     */
    override fun attachPlayer(player: com.raltemex.lib.singleplayer.exoPlayer.PlayerController) {
        // Now that UI has been initialized, attach player view to player.
        player.attachPlayerView(playerView, userLeanbackDetector.isLeanback())

        with (controllerView) {
            togglePlayPauseAction = { togglePlayPause() }
            seekAction = { positionInMillis -> this@SinglePlayerActivity.seekTo(positionInMillis) }
            // Pauses playback and hides the controls before filling the track lists. If either the
            // current language or the selected subtitles is null, the lambda returns at that point
            // and the overlay is not shown.
            audioSubtitlesTracksAction = tracks@{
                viewModel.pausePlayback()
                controllerView.onVideoEnded()
                controllerView.hideControls()
                audioSubtitlesTracksView.setTrackLists(
                    viewModel.audioLanguages,
                    viewModel.currentLanguage ?: return@tracks,
                    viewModel.subtitleTracks,
                    viewModel.selectedSubtitles ?: return@tracks
                )
                showAudioSubtitles()
            }

            // Same pause-and-hide sequence as the tracks action, but it always shows the overlay,
            // filled from a freshly built quality state.
            bandwidthSettingsAction = {
                logAction("SelectSettings")
                viewModel.pausePlayback()
                controllerView.onVideoEnded()
                controllerView.hideControls()
                bandwidthSettingsView.setBandwidths(viewModel.buildQualityDialogState())
                showBandwidthSettings()
            }

            onWatchCreditsAction = { watchCreditsDefault() }
            onSeekOutOfWatchNext = { skipAutoplayCountdown() }
            onWatchNextEpisodeAction = { playNextIfPlaying() }
            onWatchRecommendationAction = { asset -> onRecommendationSelected(asset) }
            onUserInteractionAction = { toggleControls() }
            onSkipIntroAction = { skipIntro() }
            onGoToLiveAction = { forceReload -> jumpToLive(forceReload = forceReload) }
            // Autoplay is paused while recommendations are visible, and enabled only while the
            // next-episode card is visible.
            onRecommendationVisibilityChanged = { isVisible -> viewModel.setAutoplayPaused(isVisible) }
            onNextEpisodeVisibilityChanged = { isVisible -> viewModel.setAutoplayEnabled(isVisible) }
            // Does nothing when the view model has no lineups. The analytics event also needs a
            // non-null label, but showLineup does not.
            lineupsAction = {
                viewModel.lineups?.let { lineups ->
                    label?.let {
                        genericAnalyticsHelper.trackScreenInteract(it, "lineups")
                    }
                    playerManager.showLineup(this@SinglePlayerActivity, lineups)
                }
            }
        }
    }

    override fun onPositionChanged(positionInMillis: Long) {
        controllerView.seekTo(positionInMillis)
    }

    /**
     * PLAYING calls onVideoEnded, then moves focus to the controls. PAUSED shows the controls. Any
     * other state changes nothing.
     */
    override fun setPlaybackState(state: SinglePlayerApi.PlaybackState) {
        when (state) {
            SinglePlayerApi.PlaybackState.PLAYING -> {
                controllerView.onVideoEnded()
                controllerView.requestControlsFocus()
            }
            SinglePlayerApi.PlaybackState.PAUSED -> controllerView.showControls()
            else -> {}
        }
    }

    private fun watchCreditsDefault() = viewModel.watchCredits()

    override fun setLoading(isBuffering: Boolean) {
        controllerView.setLoading(isBuffering)
    }

    override fun setBufferingVisible(visible: Boolean) {
        bufferingIndicator.setVisible(visible)
    }

    override fun setVolume(volume: Float) {
        controllerView.setVolume(volume)
    }

    override fun handleError(throwable: Throwable, playback: CurrentPlayback?) = errorHandler.handleError(this, throwable, playback)

    /**
     * FEED_ENDED first fades in the loading screen in its loading state. Every state, including
     * FEED_ENDED, is then forwarded to the controller.
     */
    override fun setEndOfVideoState(state: SinglePlayerApi.FeedEvent) {
        if (state == SinglePlayerApi.FeedEvent.FEED_ENDED) {
            loadingScreenView.animate().setDuration(200L).alpha(1.0f).withStartAction { loadingScreenView.setVisible() }
            loadingScreenView.showLoadingState()
        }

        controllerView.setEndOfVideoState(state)
    }

    /**
     * Settings are reloaded first, so the dot is built from the reloaded state.
     */
    override fun refreshQualitySettings() {
        viewModel.reloadQualitySettings()
        controllerView.setBandwidthDot(viewModel.buildQualityDialogState())
    }

    /**
     * The first action depends on isRetryable. A retryable error optionally refreshes quality,
     * then resumes playback; any other error reloads playback. The second action passes the retry
     * flag to onPipExit, and the third closes the player.
     */
    override fun showPlaybackErrorDialog(isRetryable: Boolean, refreshQuality: Boolean) {
        dialogCreator.showPlaybackErrorDialog(
            isRetryable,
            {
                if (isRetryable) {
                    if (refreshQuality) {
                        refreshQualitySettings()
                    }
                    viewModel.resumePlayback()
                } else {
                    viewModel.reloadPlayback()
                }
            },
            { viewModel.onPipExit(this, isRetryable) },
            { finish() }
        )
    }

    override fun isAtLeastResumed(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun bindNextEpisodeState(autoplayState: AutoplayState?) {
        controllerView.bindNextEpisodeState(autoplayState)
    }

    override fun showMessage(message: String) {
        // The TextView is built only on the first call, with a generated id, white text and 25 dp
        // top padding. It is added to the controller, which must therefore be a ViewGroup.
        // messageText is assigned inside apply before the !! read below, and later calls only
        // change the text.
        messageText ?: TextView(this).apply {
            id = View.generateViewId()
            setTextColor(ContextCompat.getColor(this@SinglePlayerActivity, R.color.white))
            setPadding(0, dpToPx(25, context).toInt(), 0, 0)
            messageText = this
            (controllerView as ViewGroup).addView(messageText, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        messageText!!.text = message
    }

    override fun showConsentWarning(
        title: String?,
        message: String?,
        agreeText: String?,
        declineText: String?,
        imageUrl: String?
    ) {
        // The screen-open event is sent on every call, before the view is shown.
        genericAnalyticsHelper.trackScreenOpen("AgeConsent")

        loadingScreenView.setGone()
        with (consentWarningView) {
            setVisible()
            setTitle(title)
            setText(message)
            // Agreeing disables the buttons before hiding the view, so a second tap cannot accept
            // again. Declining closes the player.
            setAgreeAction(agreeText, OnSingleClickListener {
                genericAnalyticsHelper.trackScreenInteract("AgeConsent", "Submit")
                viewModel.acceptContentWarning()
                setButtonsEnabled(false)
                consentWarningView.setGone()
            })
            setDeclineAction(declineText, OnSingleClickListener {
                genericAnalyticsHelper.trackScreenInteract("AgeConsent", "BackButton")
                finish()
            })

            // The background image loads only when a URL is given.
            imageUrl?.let { loadBackgroundImage(it) }
            // Re-enables buttons that an earlier agree disabled, so the view can be shown again.
            setButtonsEnabled(true)
            focusAgreeButton()
        }
    }

    override fun askForHigherQuality(): Single<Boolean> {
        // The dialog appears when the Single is subscribed, not when this method is called. The
        // don't-show-again button emits false, and the yes button emits true.
        return Single.create { emitter ->
            dialogCreator.showMessageDialog(
                getString(R.string.dialog_higher_quality_title),
                getString(R.string.dialog_higher_quality),
                R.string.dont_show_again,
                { emitter.onSuccess(false) },
                getString(R.string.yes),
                { emitter.onSuccess(true) },
                "PlayerHigherQualityDialog"
            )
        }
    }

    /**
     * Changes the controller's enabled state, not its visibility.
     */
    override fun setEpgVisible(isVisible: Boolean) {
        (controllerView as View).isEnabled = isVisible
    }

    private fun toggleControls() =
        viewModel.toggleControls()

    private fun switchAudioLanguage(language: LanguageNetwork) =
        viewModel.switchAudioLanguage(language)

    private fun selectSubtitles(track: SubtitleTrack) =
        viewModel.selectSubtitles(track)

    /**
     * Strings that are not numeric become 0. Example: "1500" gives 1500 and "x" gives 0.
     */
    private fun changeQuality(bitrate: String, network: NetworkType) =
        viewModel.changeQuality(bitrate.toIntOrNull() ?: 0, network)

    private fun showAudioSubtitles() {
        // Visibility is set when the fade starts, and focus is requested when it ends, so keys
        // reach the overlay once it is fully shown.
        audioSubtitlesTracksView.animate().setDuration(200L).alpha(1.0f).withStartAction {
            audioSubtitlesTracksView.setVisible()
        }.withEndAction { audioSubtitlesTracksView.requestFocus() }
    }

    private fun showBandwidthSettings() {
        bandwidthSettingsView.animate().setDuration(200L).alpha(1.0f).withStartAction {
            bandwidthSettingsView.setVisible()
        }.withEndAction { bandwidthSettingsView.requestFocus() }
    }

    private fun hideAudioSubtitles() {
        // The view becomes gone only after the 200 ms fade-out has finished.
        audioSubtitlesTracksView.animate().setDuration(200L).alpha(0.0f).withEndAction {
            audioSubtitlesTracksView.setGone()
        }
    }

    private fun hideBandwidthSettings() {
        bandwidthSettingsView.animate().setDuration(200L).alpha(0.0f).withEndAction {
            bandwidthSettingsView.setGone()
        }
    }

    protected fun applyHdCapping() {
        // Only the mobile controller has HD capping; any other controller falls through the when
        // with no action. The explicit cast is needed because controllerView is a mutable
        // property, which Kotlin will not smart-cast.
        when (controllerView) {
            is MobileControllerView -> {
                (controllerView as MobileControllerView).checkHdCapping(
                    viewModel,
                    this,
                    playerManager
                )
            }
        }
    }

    private fun seekTo(positionInMillis: Long) =
        viewModel.seekTo(positionInMillis)

    private fun skipAutoplayCountdown() =
        viewModel.skipAutoplayCountdown()

    private fun selectEpisode(
        selectedSeason: AssetNetwork?,
        selectedEpisode: AssetNetwork?,
        preferredBitrate: Int
    ) =
        viewModel.selectEpisode(selectedSeason, selectedEpisode, preferredBitrate)

    private fun refreshEpisodes() =
        viewModel.refreshEpisodes()

    private fun logSelectSettings() =
        logAction("SelectSettings")

    private fun skipIntro() =
        viewModel.skipIntro()

    open fun shareVideo() =
        viewModel.share(this, "player_paused")

    private fun playNextIfPlaying() =
        viewModel.playNextIfPlaying()

    private fun togglePlayPause() =
        viewModel.togglePlayPause()

    private fun onRecommendationSelected(asset: AssetNetwork) =
        viewModel.onRecommendationSelected(asset)

    /**
     * forceReload affects only the logging; the player is restarted either way.
     */
    private fun jumpToLive(forceReload: Boolean) {
        if (forceReload) {
            logAction("JumpToLive")
        }
        viewModel.restartPlayer()
    }

    /**
     * Callbacks through which the controller view drives playback.
     */
    open inner class ControllerCallbacks : PlaybackController {
        // Currently selected video quality, looked up by its value in the bandwidth configuration.
        override fun getVideoQualityOption(): VideoQualityActionSheetView.VideoQuality {
            // entries, values and summaries are parallel arrays, so one index describes one
            // option. The index comes from finding selectedBandwidth in values. Example: values
            // [low, mid, high] with mid selected gives index 1, so entries[1] and summaries[1] are
            // used.
            val config = viewModel.buildQualityDialogState()
            val entries = resources.getStringArray(config.entries).toList()
            val values = resources.getStringArray(config.values).toList()
            val summaries = resources.getStringArray(config.summaries).toList()
            val indexOfSelectedQuality = values.indexOf(config.selectedBandwidth)
            return VideoQualityActionSheetView.VideoQuality(
                entries[indexOfSelectedQuality],
                values[indexOfSelectedQuality],
                summaries[indexOfSelectedQuality],
                config.networkType
            )
        }

        override fun getVideoQualityOptions(): List<VideoQualityActionSheetView.VideoQuality> {
            val config = viewModel.buildQualityDialogState()
            val entries = resources.getStringArray(config.entries).toList()
            val values = resources.getStringArray(config.values).toList()
            val summaries = resources.getStringArray(config.summaries).toList()
            // entries drives the loop, so values and summaries need at least as many items as
            // entries.
            return entries.mapIndexed { index, _ ->
                VideoQualityActionSheetView.VideoQuality(entries[index], values[index], summaries[index], config.networkType)
            }
        }

        /**
         * The string value is parsed to an int in changeQuality.
         */
        override fun setVideoQuality(quality: VideoQualityActionSheetView.VideoQuality) =
            changeQuality(quality.value, quality.networkType)

        override fun setVolume(newVolume: Float) = viewModel.setVolume(newVolume)

        override fun addAnalyticsListener(listener: VolumeChangedData) = viewModel.showVolume(listener)

        override fun setSubtitleTrack(velocity: Int?) {
            // Switches FIT to ZOOM only; from any other mode it does nothing. A null velocity logs
            // "ZoomIn", while a non-null one logs "PinchZoomIn" with the velocity, and only when
            // label is set.
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

                if (velocity == null) logAction("ZoomIn") else {
                    label?.let {
                        genericAnalyticsHelper.trackScreenInteract(it, "PinchZoomIn", mapOf<String, Any>("pinch_velocity" to velocity))
                    }
                }
            }
        }

        override fun skipBackward() {
            logAction("MoreActionsButton")
        }

        override fun setQualityIndex(velocity: Int?) {
            // Mirror of setSubtitleTrack: it switches ZOOM back to FIT only, logging "ZoomOut" or
            // "PinchZoomOut" by the same velocity rule.
            if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

                if (velocity == null) logAction("ZoomOut") else {
                    label?.let {
                        genericAnalyticsHelper.trackScreenInteract(it, "PinchZoomOut", mapOf<String, Any>("pinch_velocity" to velocity))
                    }
                }
            }
        }

        override fun getAudioLanguage() = viewModel.currentLanguage

        override fun getAudioLanguages(): List<LanguageNetwork> {
            return viewModel.audioLanguages
        }

        override fun getVideoTracks(): List<SubtitleTrack> {
            return viewModel.subtitleTracks
        }

        override fun getSubtitleLabel(): String {
            return viewModel.episodesSeason
        }

        override fun setAudioLanguage(audioTrack: LanguageNetwork) {
            switchAudioLanguage(audioTrack)
        }

        override fun share() = shareVideo()

        override fun retry() = logAction("UnlockScreenFailure")

        override fun prepareNext() = viewModel.resumePlayback()

        override fun replay() = viewModel.replay()

        override fun setAsset(asset: AssetNetwork) = onRecommendationSelected(asset)

        override fun setNextAsset(selectedSeason: AssetNetwork) {
            refreshEpisodes()
        }

        override fun setVideoTrack(track: SubtitleTrack) = selectSubtitles(track)

        /**
         * Answers with the view model's background-playback state.
         */
        override fun isPlaying() = viewModel.isPlayingInBackground()

        override fun disableSubtitles() {
            logAction("HelpAndFeedback")
            // Logs first, then hands this activity to the playback service's initialize.
            playerManager.initialize(this@SinglePlayerActivity)
        }

        override fun getAssets() = viewModel.seasons

        override fun getVideoTrack() = viewModel.selectedSubtitles

        override fun onNetworkLost() {
            logAction("UnlockScreenSuccess")
        }

        override fun resetPlaybackRate() {}

        override fun playAsset(
            selectedSeason: AssetNetwork,
            selectedEpisode: AssetNetwork,
            preferredBitrate: Int
        ) = selectEpisode(
            selectedSeason,
            selectedEpisode,
            preferredBitrate
        )

        /**
         * Toggles rather than forcing play, so calling it while playing pauses.
         */
        override fun play() = togglePlayPause()

        override fun watchNextEpisode() = playNextIfPlaying()

        override fun watchCredits() = watchCreditsDefault()

        override fun skipIntro() = this@SinglePlayerActivity.skipIntro()

        override fun goToLive(forceReload: Boolean) = jumpToLive(forceReload)

        /**
         * Same exit logging as the controller's backAction.
         */
        override fun exitPlayer() {
            logScreenExit(true, false)
            finish()
        }

        /**
         * True exactly when the video is in zoom mode.
         */
        override fun isReady() = playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        override fun pause() {
            viewModel.pausePlayback()
        }

        override fun scrub(scrollPosition: Float, maxPosition: Long) {
            // Passes the scroll position and the maximum to the view model, which builds the seek
            // preview.
            viewModel.showSeekPreview(scrollPosition, maxPosition)
        }

        override fun releasePlayer() {
            logAction("LockScreen")
        }

        override fun resetTrackSelection() {
            logSelectSettings()
        }

        /**
         * The call is qualified because an unqualified seekTo inside this inner class would call
         * this method itself.
         */
        override fun seekTo(milliseconds: Long) = this@SinglePlayerActivity.seekTo(milliseconds)
    }
}

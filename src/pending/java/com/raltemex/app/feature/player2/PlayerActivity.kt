/*
 * Runs the player screen: onCreate injects dependencies, binds views, reads the required asset and
 * video IDs from the intent, builds the UI interactions and attaches each one to its interactor,
 * then starts playback. onStart and onStop push lifecycle signals into the two wait interactions.
 * onDestroy detaches every interactor, ends the playback session and sends a stop analytics event
 * if playback was still running. The back key is handled in dispatchKeyEvent rather than in
 * onBackPressed, so controls can be hidden instead of leaving.
 */
package com.raltemex.app.feature.player2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.app.feature.player2.interaction.CheckCellularNetworkUiInteraction
import com.raltemex.app.feature.player2.interaction.CheckDeviceIsRootedUiInteraction
import com.raltemex.app.feature.player2.interaction.LeaveScreenOnPlaybackEndUiInteraction
import com.raltemex.app.feature.player2.interaction.RenderPlayerUiInteraction
import com.raltemex.app.feature.player2.interaction.RestartActivityUiInteraction
import com.raltemex.app.feature.player2.interaction.ShowFeedbackErrorAndRestartActivityUiInteraction
import com.raltemex.app.feature.player2.interaction.ShowFeedbackErrorUiInteraction
import com.raltemex.app.feature.player2.interaction.WaitForOnStartInteraction
import com.raltemex.app.feature.player2.interaction.WaitForOnStopInteraction
import com.raltemex.app.feature.player2.usecase.StartPlaybackUseCase
import com.raltemex.app.feature.player2.widget.DurationTextView
import com.raltemex.app.feature.player2.widget.LiveIndicatorView
import com.raltemex.app.feature.player2.widget.PlayPauseButton
import com.raltemex.app.feature.player2.widget.PlayerProgressBar
import com.raltemex.app.feature.player2.widget.PlayerRootLayout
import com.raltemex.app.feature.player2.widget.PlayerSurfaceView
import com.raltemex.app.feature.player2.widget.PlayerTitleView
import com.raltemex.app.feature.player2.widget.PositionSeekBar
import com.raltemex.app.feature.player2.widget.PositionTextView
import com.raltemex.lib.analytics.EventPriority
import com.raltemex.lib.dagger.ComponentActivity2
import javax.inject.Inject

/**
 * Player screen.
 *
 * @see [PlayerActivityComponent]
 */
class PlayerActivity : ComponentActivity2<PlayerScreenComponent, PlayerActivityComponent>() {

    /**
     * These bound views can be used only after ButterKnife.bind in onCreate has run.
     */
    @BindView(R.id.playerRootLayout) lateinit var playerRootLayout: PlayerRootLayout
    @BindView(R.id.playerSurfaceView) lateinit var playerSurfaceView: PlayerSurfaceView
    @BindView(R.id.layoutControls) lateinit var layoutControls: ViewGroup
    @BindView(R.id.btnPlayPause) lateinit var btnPlayPause: PlayPauseButton

    /**
     * These are created in onCreate, not injected, because they need views or the IDs read from
     * the intent.
     */
    private lateinit var renderPlayerInteraction: RenderPlayerUiInteraction
    private lateinit var restartActivityUiInteraction: RestartActivityUiInteraction
    private lateinit var showFeedbackErrorAndRestartActivityUiInteraction: ShowFeedbackErrorAndRestartActivityUiInteraction

    //region Dependencies
    @Inject lateinit var renderPlayerUiInteractor: RenderPlayerUiInteraction.Interactor
    @Inject lateinit var checkCellularNetworkUiInteraction: CheckCellularNetworkUiInteraction
    @Inject lateinit var checkDeviceIsRootedUiInteraction: CheckDeviceIsRootedUiInteraction
    @Inject lateinit var showFeedbackErrrorUiInteraction: ShowFeedbackErrorUiInteraction
    @Inject lateinit var leaveScreenOnPlaybackEndUiInteraction: LeaveScreenOnPlaybackEndUiInteraction
    /**
     * These factories supply the interactor, activity and navigator pieces that onCreate combines
     * with the intent IDs.
     */
    @Inject lateinit var restartActivityUiInteractionFactory: RestartActivityUiInteraction.Factory
    @Inject lateinit var showFeedbackErrorAndRestartActivityUiInteractionFactory:
            ShowFeedbackErrorAndRestartActivityUiInteraction.Factory
    @Inject lateinit var waitForOnStartInteraction: WaitForOnStartInteraction
    @Inject lateinit var waitForOnStopInteraction: WaitForOnStopInteraction
    @Inject lateinit var startPlaybackUseCase: StartPlaybackUseCase
    @Inject lateinit var keyEventHandlerFactory: KeyEventHandler.Factory
    /**
     * Built at the end of onCreate, so a key event that arrives before then would hit an
     * uninitialized lateinit.
     */
    lateinit var keyEventHandler: KeyEventHandler
    //endregion

    override fun onCreateActivityComponent(screenComponent: PlayerScreenComponent): PlayerActivityComponent {
        return PlayerActivityComponent.create(screenComponent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before any @Inject field is read, and setContentView must come
        // before ButterKnife.bind, which looks the views up in the inflated layout.
        activityComponent.inject(this)
        setContentView(R.layout.activity_player_2)
        ButterKnife.bind(this)
        // Gives the root layout the surface, the controls group to hide, and the play/pause
        // button, which sits outside that group but is hidden along with it.
        playerRootLayout.setPlayerSurfaceView(playerSurfaceView)
        playerRootLayout.setHideableViewGroup(layoutControls)
        playerRootLayout.setHideableViewsOutsideHideableGroup(listOf<View>(btnPlayPause))

        // A missing extra fails fast with IllegalArgumentException; createIntent always sets both
        // extras.
        val assetId = intent.getStringExtra(EXTRA_ASSET_ID) ?:
                throw IllegalArgumentException("PlayerActivity can be used only if assetId is specified")
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID) ?:
                throw IllegalArgumentException("PlayerActivity can be used only if videoId is specified")
        //region Configure UI interactions
        renderPlayerInteraction = RenderPlayerUiInteraction(
                renderPlayerUiInteractor,
                playerSurfaceView,
                btnPlayPause,
                findViewById<PositionSeekBar>(R.id.seekBarPosition),
                findViewById<PositionTextView>(R.id.txtPosition),
                findViewById<DurationTextView>(R.id.txtDuration),
                findViewById<PlayerProgressBar>(R.id.progressBar),
                findViewById<LiveIndicatorView>(R.id.liveIndicator),
                findViewById<PlayerTitleView>(R.id.playerTitleView))
        // The restart interactions are given the same asset and video IDs that this launch
        // received.
        restartActivityUiInteraction = RestartActivityUiInteraction(
                restartActivityUiInteractionFactory.interactor,
                restartActivityUiInteractionFactory.activity,
                assetId,
                videoId)
        showFeedbackErrorAndRestartActivityUiInteraction = ShowFeedbackErrorAndRestartActivityUiInteraction(
                showFeedbackErrorAndRestartActivityUiInteractionFactory.interactor,
                showFeedbackErrorAndRestartActivityUiInteractionFactory.activity,
                showFeedbackErrorAndRestartActivityUiInteractionFactory.feedbackNavigator,
                assetId,
                videoId)
        //endregion

        renderPlayerInteraction.interactor.attach(renderPlayerInteraction)
        // Every interaction is attached before playback is started below, and each attach here is
        // paired with a detach in onDestroy.
        waitForOnStartInteraction.interactor.attach(waitForOnStartInteraction)
        waitForOnStopInteraction.interactor.attach(waitForOnStopInteraction)
        showFeedbackErrrorUiInteraction.interactor.attach(showFeedbackErrrorUiInteraction)
        checkDeviceIsRootedUiInteraction.interactor.attach(checkDeviceIsRootedUiInteraction)
        checkCellularNetworkUiInteraction.interactor.attach(checkCellularNetworkUiInteraction)
        leaveScreenOnPlaybackEndUiInteraction.interactor.attach(leaveScreenOnPlaybackEndUiInteraction)
        restartActivityUiInteraction.interactor.attach(restartActivityUiInteraction)
        showFeedbackErrorAndRestartActivityUiInteraction.interactor.attach(showFeedbackErrorAndRestartActivityUiInteraction)

        // Starts playback for the IDs taken from the intent.
        startPlaybackUseCase.execute(assetId, videoId)

        // The handler wraps the activity, the root layout and the leanback detector factory, which
        // dispatchKeyEvent reads back.
        keyEventHandler = KeyEventHandler(keyEventHandlerFactory.activity, playerRootLayout,
                keyEventHandlerFactory.leanbackDetectorFactory)
    }

    /**
     * Sets the start flag and emits Unit while clearing the stop interaction's flag, so after each
     * callback only one of the two flags is true.
     */
    override fun onStart() {
        super.onStart()
        with(waitForOnStartInteraction) {
            onStarted = true
            onStartSubject.onNext(Unit)
        }
        waitForOnStopInteraction.onStarted = false
    }

    /**
     * This mirrors onStart. The stop subject emits isFinishing, so a stop before the screen goes
     * away (true) can be told apart from the app going to the background (false).
     */
    override fun onStop() {
        super.onStop()
        waitForOnStartInteraction.onStarted = false
        with(waitForOnStopInteraction) {
            onStarted = true
            onStopSubject.onNext(isFinishing)
        }
    }

    /**
     * Detaches the same interactors that onCreate attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        waitForOnStartInteraction.interactor.detach()
        waitForOnStopInteraction.interactor.detach()
        showFeedbackErrrorUiInteraction.interactor.detach()
        renderPlayerInteraction.interactor.detach()
        checkDeviceIsRootedUiInteraction.interactor.detach()
        checkCellularNetworkUiInteraction.interactor.detach()
        leaveScreenOnPlaybackEndUiInteraction.interactor.detach()
        // This interaction also holds its own subscription, which is released separately from the
        // detach.
        leaveScreenOnPlaybackEndUiInteraction.subscription.unsubscribe()
        restartActivityUiInteraction.interactor.detach()
        showFeedbackErrorAndRestartActivityUiInteraction.interactor.detach()

        // Ends playback in this order: detach the player interaction, unsubscribe the session,
        // report a stop if needed, detach the events interaction, then unsubscribe all of the use
        // case's subscriptions.
        val useCase = startPlaybackUseCase
        useCase.playerInteraction.interactor.detach()
        val playbackSession = useCase.playbackSession
        playbackSession.subscription.unsubscribe()
        val tracker = playbackSession.analyticsTracker
        if (tracker != null) {
            // Position and duration are still read from the player after the session subscription
            // has been unsubscribed.
            val position = playbackSession.player.position()
            val audioLang = playbackSession.video.audioLang
            val duration = playbackSession.player.duration()
            // report the stop of a playback that is still running
            if (tracker.started && !tracker.completed) {
                // For example, started=true and completed=false sends one IMMEDIATE "Stop" event
                // with null subtitle fields and the video's audio language; started=false, or
                // completed=true, sends nothing.
                tracker.stopped = true
                val event = tracker.eventFactory.create("Stop", position, duration, EventPriority.IMMEDIATE,
                        mapOf("sub_id" to null, "sub_lang" to null, "audio_lang" to audioLang))
                tracker.eventSender.send(event)
                Log.v(tracker.tag, "stop($event)")
            }
        }
        useCase.playbackEventsInteraction.interactor.detach()
        useCase.subscriptions.unsubscribe()
    }

    /**
     * Declared final so no subclass can override it.
     */
    override final fun onBackPressed() {
        // do nothing, back press is handled according to controls state in dispatchKeyEvent
    }

    /**
     * Only the key-up of BACK or gamepad B is consumed here; the key-down and every other key go
     * to the default dispatch. For example, BACK up with controls visible on a leanback device
     * hides the controls and returns true, while BACK up with controls hidden finishes the
     * activity.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handler = keyEventHandler
        val handled = if (event.action == KeyEvent.ACTION_UP
                && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_BUTTON_B)) {
            val leanbackDetector = handler.leanbackDetectorFactory.userDetector()
            // On a device where the detector does not report leanback, back always finishes, even
            // while the controls are showing.
            if (handler.playerRootLayout.areControlsVisible && leanbackDetector.isLeanback) {
                handler.playerRootLayout.areControlsVisible = false
            } else {
                handler.activity.finish()
            }
            true
        } else {
            false
        }
        // A handled event returns true without reaching super; otherwise the result of the default
        // dispatch is returned.
        return handled || super.dispatchKeyEvent(event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home (up) item closes the player.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateNonConfigurationComponent(): PlayerScreenComponent {
        return PlayerScreenComponent.create(this)
    }

    companion object {
        /**
         * Keys for the intent extras that onCreate reads.
         */
        private const val EXTRA_ASSET_ID = "EXTRA_ASSET_ID"
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"

        /**
         * JvmStatic lets Java callers call PlayerActivity.createIntent directly, without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, assetId: String, videoId: String): Intent {
            return Intent(context, PlayerActivity::class.java)
                    .putExtra(EXTRA_ASSET_ID, assetId)
                    .putExtra(EXTRA_VIDEO_ID, videoId)
        }
    }
}

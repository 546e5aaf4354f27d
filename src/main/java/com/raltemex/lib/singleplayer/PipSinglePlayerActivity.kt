/*
 * Adds Picture-in-Picture handling to the single player screen: it decides when leaving the
 * activity enters PiP, switches the player views in and out of PiP mode, and routes finishing back
 * to the app's task after PiP. Entry comes from onUserLeaveHint or the PiP button through
 * enterPip, which records a pipSource that onPictureInPictureModeChanged later reports to the view
 * model. The flags backPressed, stopped, closing and returnedFromPip are shared across lifecycle
 * callbacks, so the order onStart, onPause, onStop and the PiP mode change matters for what each
 * callback does.
 */
package com.raltemex.lib.singleplayer

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Rational
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.utils.PipSource
import com.raltemex.lib.utils.isVisible
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

/**
 * A [SinglePlayerActivity] with PiP (Picture in Picture).
 *
 * @see SinglePlayerActivity for more details
 */
class PipSinglePlayerActivity : SinglePlayerActivity() {

    companion object {
        private val LOG = AppLogger("PipSinglePlayerActivity")

        /** Create intent */
        fun createIntent(context: Context, data: PlayerData): Intent {
            return Intent(context, PipSinglePlayerActivity::class.java).apply {
                // The PlayerData is stored as a Parcelable extra under this key.
                putExtra("com.raltemex.app.data", data)
            }
        }
    }

    /**
     * Set by a back press or a leave request and cleared in onStart. While set, leaving the
     * activity does not try PiP, and onPause always pauses playback.
     */
    private var backPressed = false
    /**
     * Set only when PiP ends with the activity not stopped, and nothing shown here clears it, so
     * every later finish() goes through returnToTask.
     */
    private var returnedFromPip = false
    /**
     * True between onStop and the next onStart; while true, enterPip refuses, and a PiP exit
     * finishes and removes the task.
     */
    private var stopped = false

    /**
     * Set when the activity is closed by an explicit action, so [onBackPressed] does not log
     * the screen exit again.
     */
    private var closing = false

    /**
     * Recorded before PiP is requested so onPictureInPictureModeChanged can report it to the view
     * model; every failed or skipped entry resets it to UNKNOWN.
     */
    private var pipSource = PipSource.UNKNOWN

    override val name: String? get() = "Player"

    /**
     * The loading screen view doubles as the player overlay that is faded in and out below.
     */
    private val playerView get() = loadingScreenView

    /*
     * Once the activity came back from PiP, finishing returns to the app's task instead.
     */
    @SuppressLint("NewApi")
    override fun finish() {
        if (returnedFromPip) {
            returnToTask()
        } else {
            super.finish()
        }
    }

    /** Finishes without the return-to-task handling of [finish]. */
    override fun showFatalError() {
        super.finish()
    }

    override fun showPlaybackStarted() {
        controllerView.onDetached()
        // In PiP mode the view is hidden at once; otherwise it fades out over 200 ms and is
        // hidden at the end.
        if (!pipMode.isEnabled) {
            playerView.animate()
                    .setDuration(200L)
                    .alpha(0f)
                    .withEndAction { hideViewAfterFade() }
        } else {
            playerView.setGone()
        }
    }

    private fun hideViewAfterFade() {
        playerView.setGone()
        applyHdCapping()
    }

    private fun enterPip(showFailureDialog: Boolean = false, source: PipSource = PipSource.NATIVE) {
        // PiP is only tried while the player is actually playing; otherwise the request is dropped
        // and the source reset.
        if (pictureInPictureHelper.isPipAvailable() && viewModel.player.isPlaying) {
            if (!isFinishing && !stopped) {
                PictureInPictureParams.Builder().apply {
                    // The aspect ratio is set only for a known positive size, e.g. 1920x1080 gives
                    // Rational(1920, 1080); a zero or missing size leaves the system default.
                    viewModel.player.videoSize?.takeIf { it.width > 0 && it.height > 0 }?.let { setAspectRatio(Rational(it.width, it.height)) }
                }.let { builder ->
                    val status = try {
                        pipSource = source
                        // Any throwable from the platform call is treated the same as a false
                        // result.
                        enterPictureInPictureMode(builder.build())
                    } catch (exception: Throwable) {
                        pipSource = PipSource.UNKNOWN
                        LOG.errorWithThrowable("failed to enter to PiP", exception)
                        false
                    }
                    LOG.info("enter pip success: $status")
                    if (!status) {
                        pipSource = PipSource.UNKNOWN
                    }
                    // Only the button path passes showFailureDialog, so only a user-initiated
                    // attempt pauses playback and offers the app details settings screen.
                    if (!status && showFailureDialog) {
                        viewModel.pausePlayback()
                        dialogCreator.showMessageDialog(
                                title = getString(R.string.pip_failed_title),
                                message = getString(R.string.pip_failed_message),
                                positiveTextRes = R.string.pip_failed_settings,
                                onPositive = {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.fromParts("package", packageName, null)
                                    try {
                                        startActivity(intent)
                                    } catch (exception: Exception) {
                                        LOG.errorWithThrowable(
                                                "Failed to launch application details settings",
                                                exception
                                        )
                                    }
                                },
                                dialogName = "PlayerPiPDialog"
                        )
                    } else if (!status) {
                        // On a failed automatic entry, onStop is called directly, which pauses
                        // playback and marks the activity stopped.
                        onStop()
                    }
                }
            } else {
                LOG.warn("T86886 the activity is already in exited state")
                pipSource = PipSource.UNKNOWN
            }
        } else {
            pipSource = PipSource.UNKNOWN
        }
    }

    private fun returnToTask() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Looks for an existing task started from the launcher; if found it is brought to front
        // and this player task is removed.
        activityManager.appTasks.firstOrNull {
            it.taskInfo.baseIntent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
        }?.let {
            it.moveToFront()
            finishAndRemoveTask()
            return
        }

        // task is not in the list of recent apps, just start the application
        finishAndRemoveTask()
        startActivity(applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.packageName))
    }

    override fun showAssetInfo(
            isLive: Boolean,
            assetName: String,
            assetSubtitle: String,
            title: String,
            eventLogoData: EventLogoData?
    ) {
        controllerView.hideControls()
        contentWarningView.setGone()
        // In PiP mode the asset info overlay is skipped entirely.
        if (!pipMode.isEnabled) {
            playerView.showContent(isLive, null, title, assetSubtitle, eventLogoData)
            // The start action makes the view visible before the fade to alpha 1 runs, since it
            // may have been set gone after an earlier fade out.
            playerView.animate()
                    .setDuration(200L)
                    .alpha(1f)
                    .withStartAction { showPlayerAfterFade() }
        }
    }

    private fun showPlayerAfterFade() {
        playerView.setVisible()
    }

    private fun closeFromButton() {
        // Setting closing makes onBackPressed skip its own screen-exit logging, so the exit is
        // logged once.
        logAction("CloseButton")
        closing = true
        onBackPressed()
    }

    private fun enterPipFromButton() {
        logAction("PiP")
        enterPip(true, PipSource.BUTTON)
    }

    override fun showLiveBehindPrompt() {
        controllerView.hideControls()
        bandwidthSettingsView.setGone()
        if (!pipMode.isEnabled) {
            // As with the asset info, the prompt background is faded in only outside PiP mode.
            playerView.showBackgroundOnly()
            playerView.animate()
                    .setDuration(200L)
                    .alpha(1f)
                    .withStartAction { showViewAfterFade() }
        }
    }

    private fun showViewAfterFade() {
        playerView.setVisible()
    }

    override fun close() {
        // Bypasses the return-to-task handling in finish.
        super.finish()
    }

    override fun finishPlayer() {
        // Marking backPressed makes onPause pause playback and stops onUserLeaveHint from entering
        // PiP.
        backPressed = true
        super.finishPlayer()
    }

    override fun onBackPressed() {
        backPressed = true
        if (!closing) {
            logScreenExit(false, playerView.isVisible())
        }

        super.onBackPressed()
    }

    override fun shouldSkipLifecycle() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller and the overlay back actions differ only in the second logScreenExit
        // argument, false here and true for the overlay.
        controllerView.backAction = {
            logScreenExit(true, false)
            closing = true
            onBackPressed()
        }
        // The PiP toggle is shown only when PiP is available, the same check enterPip uses.
        controllerView.setPipToggleVisible(pictureInPictureHelper.isPipAvailable())
        playerView.backAction = {
            logScreenExit(true, true)
            closing = true
            onBackPressed()
        }
        controllerView.pipToggleAction = { enterPipFromButton() }
        // PipControls maps skip backward to closing and skip forward to entering PiP.
        controllerView.setMediaPlayer(PipControls())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent first reports the PiP session as ended, then restarts playback only if the
        // extras hold player data.
        viewModel.onPipEnded(false)
        dataFrom(intent.extras)?.let { viewModel.startPlayback(it) }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same check that gates PiP. Otherwise pausing may come from entering PiP, and
        // playback is not paused.
        if (backPressed || !pictureInPictureHelper.isPipAvailable()) {
            viewModel.pausePlayback()
        }
    }

    @Suppress("OverridingDeprecatedMember")
    @SuppressLint("NewApi")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // On entering PiP, the controller, track and bandwidth views switch to PiP mode and the
        // recorded source is reported.
        if (isInPictureInPictureMode) {
            //PiP mode is entered here
            controllerView.setPipMode(true)
            audioSubtitlesTracksView.setPipMode(true)
            bandwidthSettingsView.setPipMode(true)
            viewModel.onPipStarted(pipSource)
            messageText?.setGone()
        } else {
            // Leaving PiP after onStop resets the PIN requirement, reports the end with true and
            // removes the task instead of restoring the player.
            if (stopped) {
                userSessionStore.resetPinRequirement()
                viewModel.onPipEnded(true)
                finishAndRemoveTask()
                return
            }
            // PiP mode is exited here
            returnedFromPip = true
            controllerView.setPipMode(false)
            viewModel.onPipEnded(false)
            messageText?.setVisible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing both flags here lets PiP be tried again and lets onPause keep playback running
        // during a PiP transition.
        stopped = false
        backPressed = false
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused before the view model is told the activity stopped, and the PiP
        // session is always reported as ended with true.
        viewModel.pausePlayback()
        viewModel.onStop()
        stopped = true
        viewModel.onPipEnded(true)
    }

    /**
     * Tries to enter PiP (see [enterPip]) when the user leaves the activity, unless it is
     * being left by a back press.
     */
    override fun onUserLeaveHint() {
        if (!backPressed) enterPip()
    }

    inner class PipControls : ControllerCallbacks() {
        fun skipForward() {
            enterPipFromButton()
        }

        override fun skipBackward() {
            closeFromButton()
        }
    }

    override fun play() {
        // Like close, this finishes without returning to the app's task.
        super.finish()
    }
}

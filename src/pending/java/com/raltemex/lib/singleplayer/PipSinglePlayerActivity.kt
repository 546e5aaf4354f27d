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

    /**
     * Player entry point that can move into Picture in Picture; the flags below decide how each
     * exit path ends the task.
     */
    companion object {
        private val LOG = AppLogger("PipSinglePlayerActivity")

        /** Create intent */
        fun createIntent(context: Context, data: PlayerData): Intent {
            return Intent(context, PipSinglePlayerActivity::class.java).apply {
                // Whatever reads this intent must use this same extra key.
                putExtra("com.raltemex.app.data", data)
            }
        }
    }

    /**
     * Set by a back press or a leave request and cleared in onStart. While set, leaving the
     * activity does not try PiP, and onPause always calls G1.
     */
    private var backPressed = false
    private var returnedFromPip = false
    /**
     * Set in onStop and cleared in onStart. While set, PiP is not entered, and leaving PiP removes
     * the task.
     */
    private var stopped = false

    /**
     * Set when the activity is closed by an explicit action, so [onBackPressed] does not log
     * the screen exit again.
     */
    private var closing = false

    /**
     * Holds the source of the current PiP attempt until onPictureInPictureModeChanged passes it
     * on. Every failed or skipped attempt resets it to UNKNOWN, so a stale source is never
     * reported.
     */
    private var pipSource = PipSource.UNKNOWN

    override val name: String? get() = "Player"

    /*
     * Once the activity came back from PiP, finishing returns to the app's task instead.
     */
    @SuppressLint("NewApi")
    override fun finish() {
        // Set only after PiP was left, so closing then brings the app's launcher task back.
        if (returnedFromPip) {
            returnToTask()
        } else {
            super.finish()
        }
    }

    /** Finishes without the return-to-task handling of [finish]. */
    override fun showFatalError() {
        // Finishes directly, even after PiP was left.
        super.finish()
    }

    override fun showPlaybackStarted() {
        controls.j()
        // With the back action enabled, the view is hidden at once; otherwise it fades out over
        // 200 ms and is hidden at the end.
        if (!backAction.isEnabled) {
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
        returnToTaskFromFade()
    }

    /**
     * Tries PiP only when both checks pass and the activity is neither finishing nor stopped. A
     * dialog is shown only when the caller asks for it.
     */
    private fun enterPip(showFailureDialog: Boolean = false, source: PipSource = PipSource.NATIVE) {
        if (playbackPresenter.c() && playerViewModel.b1()) {
            if (!isFinishing && !stopped) {
                PictureInPictureParams.Builder().apply {
                    playerViewModel.W0()?.let { setAspectRatio(it) }
                }.let { builder ->
                    val status = try {
                        // Set before the call so it is in place when the mode change callback
                        // reads it.
                        pipSource = source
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
                    // Only the button path asks for the dialog. Its positive action opens this
                    // app's system details settings page.
                    if (!status && showFailureDialog) {
                        playerViewModel.G1()
                        dialogCreator.o(
                                title = getString(R.string.pip_failed_title),
                                message = getString(R.string.pip_failed_message),
                                positiveButton = getString(R.string.pip_failed_settings),
                                positiveListener = {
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
                                tag = "PlayerPiPDialog"
                        )
                    } else if (!status) {
                        // With no dialog, a failed attempt runs the same stop handling as leaving
                        // the activity, which also sets stopped.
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

        // Brings the app's launcher task forward and removes this activity's own task. If no
        // launcher task exists, the app is started again from its launch intent.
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
            channelLogoPath: String?,
            title: String,
            showTitle: String?,
            eventLogoData: EventLogoData?
    ) {
        controls.h()
        bannerView.setGone()
        if (!backAction.isEnabled) {
            playerView.presetEventInformation(isLive, channelLogoPath, title, showTitle, eventLogoData)
            // The view is made visible at the start, so the 200 ms fade to full alpha can be seen.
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
        logAction("CloseButton")
        // Set before onBackPressed so the screen exit is not logged a second time.
        closing = true
        onBackPressed()
    }

    private fun enterPipFromButton() {
        logAction("PiP")
        enterPip(true, PipSource.BUTTON)
    }

    override fun showLiveBehindPrompt() {
        controls.h()
        episodesView.setGone()
        if (!backAction.isEnabled) {
            playerView.startLiveResumeAnimation()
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
        super.finish()
    }

    override fun onLeaveRequested() {
        backPressed = true
        super.onLeaveRequested()
    }

    override fun onBackPressed() {
        backPressed = true
        if (!closing) {
            logScreenExit(false, playerView.isVisible())
        }

        super.onBackPressed()
    }

    override val isPipSupported: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These back actions log the screen exit themselves and then mark closing, so
        // onBackPressed skips its own log.
        controls.setBackAction {
            logScreenExit(true, false)
            closing = true
            onBackPressed()
        }
        controls.setPipToggleVisible(playbackPresenter.c())
        playerView.setBackAction {
            logScreenExit(true, true)
            closing = true
            onBackPressed()
        }
        controls.setPipToggleAction { enterPipFromButton() }
        controls.setMediaPlayer(PipControls())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        playerViewModel.H1(true)
        playerViewModel.r1(intent)
    }

    override fun onPause() {
        super.onPause()
        // Uses the same check that gates PiP. Otherwise pausing may come from entering PiP, and G1
        // is skipped.
        if (backPressed || !playbackPresenter.c()) {
            playerViewModel.G1()
        }
    }

    @Suppress("OverridingDeprecatedMember")
    @SuppressLint("NewApi")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            //PiP mode is entered here
            controls.setPipMode(true)
            subtitleView.setPipMode(true)
            episodesView.setPipMode(true)
            playerViewModel.I1(pipSource)
            notificationView?.setGone()
            errorViewModel.l()
        } else {
            // Stopped while in PiP means the window was dismissed rather than expanded, so the
            // whole task is removed.
            if (stopped) {
                pinView.resetPinRequirement()
                playerViewModel.H1(false)
                finishAndRemoveTask()
                return
            }
            // PiP mode is exited here
            returnedFromPip = true
            controls.setPipMode(false)
            playerViewModel.H1(true)
            notificationView?.setVisible()
        }
    }

    override fun onStart() {
        super.onStart()
        // Resets both flags so a later leave can try PiP again.
        stopped = false
        backPressed = false
        playerViewModel.z1()
    }

    override fun onStop() {
        super.onStop()
        playerViewModel.G1()
        playerViewModel.A1()
        stopped = true
        playerViewModel.H1(false)
    }

    /**
     * Tries to enter PiP (see [enterPip]) when the user leaves the activity, unless it is
     * being left by a back press.
     */
    override fun onUserLeaveHint() {
        if (!backPressed) enterPip()
    }

    inner class PipControls : ControllerCallbacks() {
        /**
         * The skip callbacks serve as the PiP and close buttons.
         */
        override fun skipForward() {
            enterPipFromButton()
        }

        override fun skipBackward() {
            closeFromButton()
        }
    }

    override fun play() {
        super.finish()
    }
}

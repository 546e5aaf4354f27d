/*
 * Routes remote-control keys on leanback devices to the player overlays, the controller and the
 * activity. The first matching branch wins. An open audio or subtitle panel takes a back press
 * before the bandwidth panel, and both come before picture-in-picture and the controls.
 * Non-leanback devices get false for every event.
 */
package com.raltemex.lib.singleplayer.ui

import android.view.KeyEvent
import com.raltemex.lib.singleplayer.SinglePlayerActivity
import com.raltemex.lib.singleplayer.ui.controller.PlayerController
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.visible

/**
 * Dispatches key events on leanback devices; returns whether the event was consumed.
 */
internal class KeyEventDispatcher(
      private val activity: SinglePlayerActivity,
      private val controllerView: PlayerController,
      private val audioSubtitlesView: AudioSubtitlesTracksSelectionView,
      private val bandwidthSettingsView: BandwidthSettingsView,
      private val keyEventResolver: KeyEventResolver,
      private val leanbackDetector: LeanbackDetector,
      private val consentWarningView: ConsentWarningView
) {

  fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Returning true consumes the event; only the final else branch and non-leanback devices
    // return false.
    return if (leanbackDetector.isLeanback()) {
      when {
        keyEventResolver.isBackKeyPressed(event) && audioSubtitlesView.visible -> {
          audioSubtitlesView.onCancelAction?.invoke(Unit)
        }
        keyEventResolver.isBackKeyPressed(event) && bandwidthSettingsView.visible -> {
          bandwidthSettingsView.onCancelAction?.invoke(Unit)
        }
        // Back checks fire on key down only, so the branch order decides which single action a
        // press triggers.
        keyEventResolver.isBackKeyPressed(event) && controllerView.isInPipMode() -> {
          controllerView.updateBufferingState()
        }
        keyEventResolver.isBackKeyPressed(event) && isControllerShowing() -> {
          controllerView.onVideoEnded()
        }
        keyEventResolver.isBackKeyPressed(event) && !isControllerShowing() -> activity.onBackPressed()
        // The back key's release is consumed as well, so it does not reach the else branch and
        // show the controls.
        keyEventResolver.isBackKey(event) && keyEventResolver.isActionUp(event) -> {
          // Do nothing.
        }
        // Play/pause acts on release; its key down falls to the else branch and is not consumed.
        keyEventResolver.isPlayPauseKey(event) && keyEventResolver.isKeyUp(event) -> {
          // The controls stay hidden while a settings panel is open, but playback still toggles.
          if (!audioSubtitlesView.visible && !bandwidthSettingsView.visible) {
            controllerView.showControls()
          }
          controllerView.togglePlayPauseAction?.invoke()
        }
        else -> {
          // Any other key release only reveals the controls and is not consumed.
          if (keyEventResolver.isKeyUp(event) && !audioSubtitlesView.visible && !bandwidthSettingsView.visible &&
              !consentWarningView.visible && !isControllerShowing()) {
            controllerView.showControls()
          }
          return false
        }
      }
      true
    } else {
      false
    }
  }

  fun isControllerShowing() = controllerView.isControlsVisible()
}

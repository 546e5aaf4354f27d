/*
 * Small predicates over KeyEvent key codes and actions, shared as one lazily reached instance.
 */
package com.raltemex.lib.singleplayer.ui

import android.view.KeyEvent

class KeyEventResolver {

  // This helper class should contain only syntactic sugar for primitive KeyEvent related stuff.

  fun isBackKey(event: KeyEvent) = when (event.keyCode) {
    KeyEvent.KEYCODE_BACK,
    KeyEvent.KEYCODE_BUTTON_B -> true
    else -> false
  }

  /**
   * True only for the down event, so a press is seen once rather than also on release.
   */
  fun isBackKeyPressed(event: KeyEvent) = isActionDown(event) && isBackKey(event)

  fun isActionDown(event: KeyEvent) = event.action == KeyEvent.ACTION_DOWN

  fun isFastForwardKey(event: KeyEvent) = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

  fun isRewindKey(event: KeyEvent) = event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND

  /**
   * Same check as isActionUp under another name.
   */
  fun isKeyUp(event: KeyEvent) = isActionUp(event)

  fun isDpadLeft(event: KeyEvent) = event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT

  /**
   * Keys treated as confirm: the D-pad centre, gamepad A and Enter.
   */
  fun isConfirmKey(event: KeyEvent) = when (event.keyCode) {
    KeyEvent.KEYCODE_DPAD_CENTER,
    KeyEvent.KEYCODE_BUTTON_A,
    KeyEvent.KEYCODE_ENTER -> true
    else -> false
  }

  fun isPlayPauseKey(event: KeyEvent) = event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE

  fun isDpadRight(event: KeyEvent) = event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT

  fun isActionUp(event: KeyEvent) = event.action == KeyEvent.ACTION_UP

  object Holder {
    val INSTANCE = KeyEventResolver()
  }

  companion object {
    /**
     * The lazy delegate resolves Holder.INSTANCE on first read; the public constructor still
     * allows other instances.
     */
    val instance: KeyEventResolver by lazy { Holder.INSTANCE }
  }
}

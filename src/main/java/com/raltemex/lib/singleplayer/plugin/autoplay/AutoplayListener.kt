package com.raltemex.lib.singleplayer.plugin.autoplay

import com.raltemex.lib.viewmodel.ViewContract

/**
 * Receives each AutoplayState that the autoplay UI moves through.
 */
interface AutoplayListener : ViewContract {
  /**
   * @param state Current state of autoplay UI
   */
  fun onStateChanged(state: AutoplayState?)
}

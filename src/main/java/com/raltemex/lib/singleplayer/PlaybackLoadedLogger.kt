/*
 * Logs a debug line once playback loading completes; the Unit input is ignored.
 */
package com.raltemex.lib.singleplayer

internal object PlaybackLoadedLogger : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        PlayerViewModel.LOG.debug("playback was successfully loaded")
    }
}

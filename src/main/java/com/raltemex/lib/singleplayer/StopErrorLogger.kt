/*
 * Logs, as an error with its throwable, a failure to stop playback while already stopped.
 */
package com.raltemex.lib.singleplayer

internal object StopErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PlayerViewModel.LOG.errorWithThrowable("failed to stop playback in stopped state", e)
    }
}

/*
 * Logs a failed delayed dialog show as a warning under DialogCreator's logger.
 */
package com.raltemex.lib.singleplayer

internal object DialogShowErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        DialogCreator.log.warnWithThrowable("Error showing dialog", error)
    }
}

/*
 * Logs a stream error as a continue-watching load failure; used directly as an onError callback.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.lib.log.AppLogger

internal object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger("LoadableContinueWatchingProgress").errorWithThrowable("Cannot load continueWatching", error)
    }
}

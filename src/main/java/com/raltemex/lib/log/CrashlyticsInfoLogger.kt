package com.raltemex.lib.log

import android.util.Log

/**
 * Logger implementation for Crashlytics which logs `INFO` and `ERROR` as Crashlytics events.
 * Other levels are handed to a [StubLogger].
 * @param tag used for error messages
 * @param tracker receives the logged messages and exceptions
 */
class CrashlyticsInfoLogger(private val tag: String, private val tracker: CrashReporter) : StubLogger() {

    /**
     * INFO goes as a plain line with no tag or priority, unlike ERROR.
     */
    override fun i(message: String) = tracker.log(message)

    override fun e(message: String) = tracker.log(Log.ERROR, tag, message)

    /**
     * Logs the message first, then reports the throwable as a separate non-fatal.
     */
    override fun e(message: String, throwable: Throwable) {
        tracker.log(Log.ERROR, tag, message)
        tracker.logException(throwable)
    }
}

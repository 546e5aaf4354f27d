package com.raltemex.lib.log

import android.util.Log
import com.crashlytics.android.Crashlytics

/**
 * Get notified about crashes and do whatever you need.
 * Also allows you to ignore specific exception types.
 */
open class CrashTracker(private val ignore: Array<Class<*>> = arrayOf()) {

    /**
     * Reports [t] to Crashlytics unless it is ignored.
     */
    open fun logException(t: Throwable) {
        // Ignored types are dropped silently, with no local log either.
        if (!shouldIgnore(t)) {
            Crashlytics.logException(t)
        }
    }

    /**
     * Called when exception is thrown but [tag] explain where the exception was thrown
     * and [message] is used message.
     * By default it logs the message to Crashlytics and reports the exception there.
     */
    open fun logException(tag: String, message: String?, throwable: Throwable) {
        if (!shouldIgnore(throwable)) {
            // A null message falls back to the throwable's own message, which may also be null.
            Crashlytics.log(Log.ERROR, tag, message ?: throwable.message)
            Crashlytics.logException(throwable)
        }
    }

    /**
     * Ignores exceptions defined in [ignore].
     */
    fun shouldIgnore(throwable: Throwable): Boolean {
        // Checks the throwable and its direct cause only; deeper causes are not matched. An empty
        // `ignore` array never ignores anything.
        ignore.forEach { candidate ->
            if (candidate.isInstance(throwable) || candidate.isInstance(throwable.cause)) {
                return true
            }
        }
        return false
    }
}

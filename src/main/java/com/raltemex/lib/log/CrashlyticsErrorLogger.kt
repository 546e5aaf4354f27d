package com.raltemex.lib.log

/**
 * Specific [Logger] that passes logged exceptions to the [CrashTracker];
 * all other calls use the [Logger] defaults.
 */
class CrashlyticsErrorLogger(private val tag: String, private val tracker: CrashTracker) : StubLogger() {

    /**
     * Only this overload is overridden, so only errors with a throwable reach the tracker.
     */
    override fun e(message: String, throwable: Throwable) {
        tracker.logException(tag, message, throwable)
    }
}

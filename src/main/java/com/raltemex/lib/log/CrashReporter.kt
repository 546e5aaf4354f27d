package com.raltemex.lib.log

/**
 * Contract for crash-report backends: tagged or plain log lines, non-fatal exceptions and custom
 * keys.
 */
abstract class CrashReporter {
    /**
     * Log a multi priority message with tag to crash report.
     */
    abstract fun log(priority: Int, tag: String, message: String)

    /**
     * Log a single line to crash report.
     */
    abstract fun log(message: String)

    /**
     * Use this function to send non-fatal crash reports.
     */
    abstract fun logException(throwable: Throwable)

    /**
     * Save custom key/value pair to the crash report.
     */
    abstract fun setString(key: String, value: String)
}

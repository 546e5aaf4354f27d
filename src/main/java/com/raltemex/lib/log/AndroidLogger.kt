/*
 * Writes messages to Android Log under a fixed tag: warnings and errors are always written, while
 * debug, verbose and info messages are written only when the LogCheck allows that level.
 */
package com.raltemex.lib.log

import android.util.Log

/**
 * Default Logger implementation using Android Log.
 * Takes care about production vs dev build and set log level
 * per package/module if needed.
 */
class AndroidLogger(private val tag: String, private val check: LogCheck) : Logger(tag) {

    companion object {

        @JvmStatic
        fun create(tag: String): Logger {
            // Returns what the builder builds by default, which wraps an AndroidLogger together
            // with other loggers rather than returning this class alone.
            return LoggerBuilder(tag).build()
        }
    }

    override fun w(message: String) {
        Log.w(tag, message)
    }

    override fun w(message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }

    override fun e(message: String) {
        Log.e(tag, message)
    }

    override fun e(message: String, throwable: Throwable) {
        // Also prints the stack trace to standard error before handing it to Log.
        throwable.printStackTrace()
        Log.e(tag, message, throwable)
    }

    override fun d(message: String) {
        if (check.logEnabled(Log.DEBUG)) {
            Log.d(tag, message)
        }
    }

    override fun v(message: String) {
        if (check.logEnabled(Log.VERBOSE)) {
            Log.v(tag, message)
        }
    }

    override fun i(message: String) {
        if (check.logEnabled(Log.INFO)) {
            Log.i(tag, message)
        }
    }
}

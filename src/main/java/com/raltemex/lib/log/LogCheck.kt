package com.raltemex.lib.log

import android.util.Log

/**
 * Checks log levels per specific [tag] and build flavour.
 */
class LogCheck(private val tag: String) {

    fun logEnabled(level: Int): Boolean {
        // the build flavour is fixed to "production" here, which keeps these logs off
        val production = "production" == "production"
        return Log.isLoggable(tag, level) && !production
    }
}

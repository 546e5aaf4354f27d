package com.raltemex.lib.log

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Wraps an SLF4J logger and skips debug, info and warn messages whose level
 * is not allowed by [LogConfig.isLoggable]. Errors are always logged.
 */
class AppLogger(name: String) {
    /**
     * Messages that pass the level check are still subject to the SLF4J backend's own level
     * filtering.
     */
    val logger: Logger = LoggerFactory.getLogger(name)

    fun debug(message: String) {
        // The level passed here is compared with LogConfig.minLevel. With the default of 30000,
        // debug (10000) and info (20000) are dropped unless Logcat is enabled.
        if (LogConfig.isLoggable(10000)) logger.debug(message)
    }

    fun debugWithThrowable(message: String, throwable: Throwable) {
        if (LogConfig.isLoggable(10000)) logger.debug(message, throwable)
    }

    /**
     * Only calculate the log message if it is going to be logged.
     */
    fun debugLazy(message: () -> String) {
        // The lambda runs only after the level check passes, so skipped messages are never built.
        if (LogConfig.isLoggable(10000)) debug(message())
    }

    fun error(message: String) {
        // Errors bypass isLoggable, so they are written regardless of minLevel or Logcat state.
        logger.error(message)
    }

    fun errorWithThrowable(message: String, throwable: Throwable) {
        logger.error(message, throwable)
    }

    fun info(message: String) {
        if (LogConfig.isLoggable(20000)) logger.info(message)
    }

    fun infoWithThrowable(message: String, throwable: Throwable) {
        if (LogConfig.isLoggable(20000)) logger.info(message, throwable)
    }

    fun warn(message: String) {
        if (LogConfig.isLoggable(30000)) logger.warn(message)
    }

    fun warnWithThrowable(message: String, throwable: Throwable) {
        if (LogConfig.isLoggable(30000)) logger.warn(message, throwable)
    }
}
